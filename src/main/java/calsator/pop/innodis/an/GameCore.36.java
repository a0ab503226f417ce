package calsator.pop.innodis.an;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {
    public GameThread mThread;            /** 게임로직을 처리하는 쓰레드 **/

	public class NoticeThread extends Thread {
        private long mLastTime;
        private SurfaceHolder mSurfaceHolder;
        private Handler mHandler;
        private Context mContext;

        public NoticeThread(SurfaceHolder surfaceHolder, Context context,
                Handler handler) {
            // get handles to some important objects
            mSurfaceHolder = surfaceHolder;
            mHandler = handler;
            mContext = context;
        }

        @Override
		public void run() {
        	try{
        		String pUrl = "http://www.game-notice.example/" + Def.getLanguageCode(mContext) +"/notice_top1.asp";
                boolean bNetWork = mThread.m_DGImage.IsConnectionNet();
                int iiSeq,iVersion;
                if(bNetWork) {		//	Network Access Ok
        			SharedPreferences pref = mContext.getSharedPreferences("NOTICE", Activity.MODE_PRIVATE); 
                    iiSeq = pref.getInt("NoticeSeq", 0);
                    iVersion = 0;
                    try {
                    	iVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    try{
                    	DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                    	// do not expand entities from the downloaded document
                    	dbFactory.setExpandEntityReferences(false);
                    	DocumentBuilder docBuilder = dbFactory.newDocumentBuilder();
                    	long now  = System.currentTimeMillis();
	                    do{
		                    URL url = new URL(pUrl + "?seq=" + iiSeq + "&version=" + iVersion
		                    		+"&code="+Def.getNoticeCode(mContext));
		                    Document doc = docBuilder.parse(new InputSource(url.openStream()));
		                    NodeList pSeq = doc.getElementsByTagName("Str0");
		                    String Seq = pSeq.item(0).getFirstChild().getNodeValue();
		                    doc.getElementsByTagName("Str1");
		                    mThread.m_DGImage.sWhatsNewMessage = ".";
		                    if(Integer.parseInt(Seq) > 0){
		                        if (mThread.m_DGData.m_nGameState == 150 || mThread.m_DGData.m_nGameState == 200) {
		                        	mThread.m_DGImage.sWhatsNewMessage = ".";
		            	            mThread.m_DGImage.IsWhatsNewView = true;
			                    }
		                    }
		                    else{
		                        mThread.m_DGImage.IsWhatsNewView = false;
		                    }
		    	            if ( (System.currentTimeMillis()-now)/1000.0 > 5.0 || mThread.m_DGImage.IsWhatsNewView == true) break;
	                    }while(true);

                    }catch (Exception e) {
    	                mThread.m_DGImage.IsWhatsNewView = false;
                    }

    			//********** FaceBook ****************************************************************************
                    try{
                    	DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                    	// do not expand entities from the downloaded document
                    	dbFactory.setExpandEntityReferences(false);
                    	DocumentBuilder docBuilder = dbFactory.newDocumentBuilder();
                    	long now  = System.currentTimeMillis();
                    	
                    	SharedPreferences prefer = mContext.getSharedPreferences("FACEBOOK", Activity.MODE_PRIVATE); 
	                    iiSeq = prefer.getInt("FacebookSeq", 0);
	                    do{
	                    	pUrl = "http://www.game-notice.example/" + Def.getLanguageCode(mContext) +"/facebook_txt.asp";
		                    URL url = new URL(pUrl + "?seq=" + iiSeq + "&version=" + iVersion
		                    		+"&code="+Def.getNoticeCode(mContext));
		                    Document doc = docBuilder.parse(new InputSource(url.openStream()));
		                    NodeList pSeq = doc.getElementsByTagName("Seq");
		                    String Seq = pSeq.item(0).getFirstChild().getNodeValue();
		                    if(Integer.parseInt(Seq) > 0){
		                    	int i;
		                    	for(i=1; i<=38; i++){
                                    NodeList pMsg = doc.getElementsByTagName("Str"+i);
                                    SnsApplication.FacebookMsg[i] = pMsg.item(0).getFirstChild().getNodeValue();
		                    	}
    	                        SharedPreferences.Editor editor = prefer.edit();
                                editor.putInt("FacebookSeq", Integer.parseInt(Seq));
                                for(i=1; i<=38; i++)
                                    editor.putString("facebook_msg" + i, SnsApplication.FacebookMsg[i]);
                                editor.commit();
                                break;
		                    }
		                    if ( (System.currentTimeMillis()-now)/1000.0 > 5.0) break;
	                    }while(true);
                    }catch (Exception e) {
                    }
                    mThread.NoticeThreadDestroy();
                }
                else {
	                mThread.m_DGImage.IsWhatsNewView = false;
                }
                mThread.NoticeThreadDestroy();
        	}
        	catch(Exception e){
                mThread.m_DGImage.IsWhatsNewView = false;
                mThread.NoticeThreadDestroy();
        	}
        }
    }
}
