// Stand-in for the game's notice server (the base URL in Def.NOTICE_BASE_URL), written from what
// GameCore.NoticeThread and GameImage.Draw_Popup_Whats_New_Image read. It listens on a loopback
// port and answers GET requests, as UTF-8 XML, from a notice file it is given:
//   <lang>/notice_top1.asp?seq=N   <notice><Str0>sequence</Str0><Str1>message</Str1></notice>
//   <lang>/facebook_txt.asp?seq=N  <facebook><Seq>sequence</Seq><Str1>text</Str1>...<Str38>text</Str38></facebook>
// The sequence is the file's when it is newer than the caller's seq, else 0 (nothing new); the
// version and code parameters are not read. The notice file is a Java properties file in UTF-8 with
// the keys notice.seq, notice.message ("/" breaks the message into lines), facebook.seq and
// facebook.1 to facebook.38; a key may also be given for one language as <LANG>.<key> (e.g.
// KO.notice.message), which that language's path uses first.
// It is a plain socket server because the callers send the code parameter with raw '|' characters,
// which the JDK's com.sun.net.httpserver refuses.
package calsator.pop.innodis.an.stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class NoticeServer {
	private final Properties mNotice;
	private final ServerSocket mServerSocket;
	private final Thread mThread;

	private NoticeServer(Properties notice) throws IOException {
		mNotice = notice;
		mServerSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		mThread = new Thread("NoticeServer") {
			public void run() {
				Serve();
			}
		};
		mThread.setDaemon(true);
	}

	/** Reads noticeFile and starts serving it on a free loopback port. */
	public static NoticeServer start(File noticeFile) throws IOException {
		Properties notice = new Properties();
		Reader reader = new InputStreamReader(new FileInputStream(noticeFile), StandardCharsets.UTF_8);
		try {
			notice.load(reader);
		} finally {
			reader.close();
		}
		NoticeServer server = new NoticeServer(notice);
		server.mThread.start();
		return server;
	}

	/** The base URL to put in Def.NOTICE_BASE_URL, ending in "/". */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + mServerSocket.getLocalPort() + "/";
	}

	public void stop() throws IOException, InterruptedException {
		mServerSocket.close();
		mThread.join();
	}

	private void Serve() {
		while (true) {
			Socket client;
			try {
				client = mServerSocket.accept();
			} catch (IOException e) {
				return;		// closed by stop()
			}
			try {
				Answer(client);
			} catch (IOException e) {
			} finally {
				try {
					client.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private void Answer(Socket client) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
		// e.g. "GET /EN/notice_top1.asp?seq=0&version=1&code=ANDROID|LITE|EN HTTP/1.1"
		String requestLine = in.readLine();
		String line;
		do {
			line = in.readLine();	// the headers are not needed
		} while (line != null && line.length() > 0);

		String status = "404 Not Found";
		String body = "not found";
		String[] request = (requestLine == null) ? new String[0] : requestLine.split(" ");
		if (request.length == 3 && request[0].equals("GET")) {
			try {
				String document = Document(request[1]);
				if (document != null) {
					status = "200 OK";
					body = document;
				}
			} catch (NumberFormatException e) {
				status = "400 Bad Request";
				body = "bad number";
			}
		}

		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		String type = status.startsWith("200") ? "text/xml" : "text/plain";
		OutputStream out = client.getOutputStream();
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "; charset=UTF-8\r\nContent-Length: "
				+ bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.write(bytes);
		out.flush();
	}

	/** The XML document for target ("/<lang>/<name>?<query>"), or null for an unknown path. */
	private String Document(String target) {
		int q = target.indexOf('?');
		String[] path = ((q < 0) ? target : target.substring(0, q)).split("/");
		if (path.length != 3 || path[0].length() != 0)
			return null;
		String lang = path[1];
		int seq = 0;
		if (q >= 0) {
			for (String param : target.substring(q + 1).split("&")) {
				if (param.startsWith("seq="))
					seq = Integer.parseInt(param.substring(4));
			}
		}

		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		if (path[2].equals("notice_top1.asp")) {
			xml.append("<notice>");
			Element(xml, "Str0", String.valueOf(NewSeq(lang, "notice.seq", seq)));
			Element(xml, "Str1", Text(lang, "notice.message"));
			xml.append("</notice>\n");
		} else if (path[2].equals("facebook_txt.asp")) {
			xml.append("<facebook>");
			Element(xml, "Seq", String.valueOf(NewSeq(lang, "facebook.seq", seq)));
			for (int i = 1; i <= 38; i++)
				Element(xml, "Str" + i, Text(lang, "facebook." + i));
			xml.append("</facebook>\n");
		} else {
			return null;
		}
		return xml.toString();
	}

	/** The file's sequence under key when it is newer than the caller's seq, else 0. */
	private int NewSeq(String lang, String key, int seq) {
		String text = Text(lang, key);
		int fileSeq = text.length() == 0 ? 0 : Integer.parseInt(text.trim());
		return (fileSeq > seq) ? fileSeq : 0;
	}

	private String Text(String lang, String key) {
		return mNotice.getProperty(lang + "." + key, mNotice.getProperty(key, ""));
	}

	private static void Element(StringBuilder xml, String name, String text) {
		xml.append('<').append(name).append('>');
		xml.append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		xml.append("</").append(name).append('>');
	}
}
