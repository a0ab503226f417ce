package calsator.pop.innodis.an;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command's host run (left out of the normal test run):
 * mvn -q test -Dtest=Play -Dplay.script=FILE [-Dplay.out=DIR] [-Dplay.notice=NOTICEFILE]
 * Starts the game (with the notice stand-in serving NOTICEFILE, or nothing new), runs the
 * script's lines on real time and prints the state and the activities the game opened after each:
 * tap X Y, drag X1 Y1 X2 Y2, hold X Y MS, back, wait MS, until STATE [MS], shot NAME, state.
 * Coordinates are in the 480x800 layout; shot writes the last frame as DIR/NAME.png. The run ends
 * with the script, or where the game quits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	private long mStart;

	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script");
		File out = new File(System.getProperty("play.out", "target/play"));
		List<String> lines = script == null || script.isEmpty()
				? Collections.<String>emptyList()
				: Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);

		mStart = System.currentTimeMillis();
		GameHost host;
		try {
			String notice = System.getProperty("play.notice", "");
			host = GameHost.start(notice.isEmpty() ? null : new File(notice));
		} catch (RuntimeException e) {
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof GameHost.ExitGuard.Exit) {
					System.out.println("quit: the game called System.exit while starting");
					return;
				}
			}
			throw e;
		}
		System.out.println("start");
		print(host);

		for (String line : lines) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			if (host.quit()) break;
			System.out.println("> " + line);
			try {
				run(host, line.split("\\s+"), out);
			} catch (RuntimeException e) {
				System.out.println("  error: " + e);
			}
			opened(host);
			print(host);
		}
		if (host.quit()) System.out.println("quit: the game ended the run");
		host.stop();
	}

	private void run(GameHost host, String[] w, File out) throws Exception {
		switch (w[0]) {
			case "tap":
				host.tap(num(w, 1), num(w, 2));
				break;
			case "drag":
				host.drag(num(w, 1), num(w, 2), num(w, 3), num(w, 4));
				break;
			case "hold":
				host.hold(num(w, 1), num(w, 2), num(w, 3));
				break;
			case "back":
				host.back();
				break;
			case "wait":
				host.pump(num(w, 1));
				break;
			case "until": {
				int state = num(w, 1);
				boolean got = host.until(state, w.length > 2 ? num(w, 2) : 15000);
				System.out.println("  " + (got ? "reached " : "timed out waiting for ") + state);
				break;
			}
			case "shot": {
				out.mkdirs();
				File f = new File(out, w[1] + ".png");
				Bitmap frame = host.frame();
				try (FileOutputStream os = new FileOutputStream(f)) {
					frame.compress(Bitmap.CompressFormat.PNG, 100, os);
				}
				System.out.println("  wrote " + f.getPath() + " (frame " + host.holder.getFrameCount() + ")");
				break;
			}
			case "state":
				break;
			default:
				System.out.println("  unknown command: " + w[0]);
		}
	}

	/**
	 * Prints the activities the game opened. The run shows none of them, so one opened for a
	 * result returns at once, as if left with back.
	 */
	private static void opened(GameHost host) {
		ShadowActivity game = shadowOf(host.activity);
		for (Intent i; (i = game.getNextStartedActivity()) != null; ) {
			Bundle extras = i.getExtras();
			StringBuilder line = new StringBuilder("  opened ")
					.append(i.getComponent() != null ? i.getComponent().getShortClassName() : i.getDataString());
			if (extras != null)
				for (String key : new TreeSet<String>(extras.keySet()))
					line.append(' ').append(key).append('=').append(extras.get(key));
			System.out.println(line);
		}
		for (ShadowActivity.IntentForResult r; (r = game.getNextStartedActivityForResult()) != null; )
			game.receiveResult(r.intent, Activity.RESULT_CANCELED, null);
		host.pump(0);
	}

	private static int num(String[] w, int i) {
		if (i >= w.length) throw new IllegalArgumentException("missing number " + i);
		return Integer.parseInt(w[i]);
	}

	/** The game state and the main fields, on one line. */
	private void print(GameHost host) {
		GameData d = host.data();
		int armies = 0, monsters = 0;
		for (int i = 0; i < d.m_BlockInfo.length; i++)
			for (int j = 0; j < d.m_BlockInfo[i].MapArmy.length; j++)
				if (d.m_BlockInfo[i].MapArmy[j].Tier > 0) armies++;
		for (int i = 0; i < d.m_MapMonsterInfo.length; i++)
			if (d.m_MapMonsterInfo[i].Type > 0) monsters++;

		System.out.println(String.format(
				"  [%6.1fs] state=%d %s | stage=%d constellation=%d level=%d wave=%d/%d stars=%d score=%d"
				+ " tower=%d/%d units=%d monsters=%d items=hp:%d,shield:%d popup=%d menuPopup=%d",
				(System.currentTimeMillis() - mStart) / 1000.0, d.m_nGameState, name(d.m_nGameState),
				d.m_GamePlayInfo.StageNum, d.m_GamePlayInfo.Constellation, d.m_GamePlayInfo.LevelOfDifficulty,
				d.m_GamePlayInfo.WaveNum, d.m_GamePlayInfo.TotalWaveNum, d.m_GamePlayInfo.RetentionStar,
				d.m_GamePlayInfo.StageScore, d.m_AteaTowerInfo.Now_Hp, d.m_AteaTowerInfo.Max_Hp, armies, monsters,
				d.m_ItemShopSelectInfo.nBuyItem_HP, d.m_ItemShopSelectInfo.nBuyItem_Shield,
				d.m_PopUpWindow[0].Type, d.m_nIsMenuPopUpRun));
	}

	private static String name(int state) {
		switch (state) {
			case 100: return "(logo)";
			case 150: return "(title)";
			case 200: return "(main menu)";
			case 500: return "(army table)";
			case 600: return "(loading)";
			case 1100: return "(playing)";
			case 7100: return "(stage result)";
			case 7200: return "(stage select)";
			case 7300: case 7350: return "(constellation select)";
			case 7450: return "(item shop)";
			case 7500: return "(to be continued)";
			case 7600: return "(infinity result)";
			case 7700: return "(full-version info)";
			case 8000: return "(game over)";
			case 9000: return "(halt)";
		}
		return "";
	}
}
