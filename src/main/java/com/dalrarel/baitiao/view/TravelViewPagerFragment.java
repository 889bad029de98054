/*
 * Shows one tour product as a pager page: a background image, an avatar, the price and name, a row
 * of the five service badges and a row of keywords. The page also has a voice button that plays a
 * clip and a main area that opens the product's web page. The host supplies the product through
 * setDataEntity before the view is created. onCreateView runs initData, which parses the services
 * and keywords and starts fetching the clip, then initMap and initView, which build the rows.
 * initMedia prepares a MediaPlayer from the cached file and sets isDownload, which the voice click
 * checks; onPause, stopVoice and onDestroy stop or release that player.
 */
package com.dalrarel.baitiao.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.entity.TourRouteEntity.DataEntity;
import com.dalrarel.baitiao.superwebview.WebPageModule;
import com.dalrarel.baitiao.util.AppLog;
import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.FileDownloader;
import com.dalrarel.baitiao.util.FileUtils;
import com.dalrarel.baitiao.util.LogUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;
import com.dalrarel.baitiao.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelViewPagerFragment extends Fragment implements OnClickListener {
    /**
     * Product this page shows; its product id also names the cached clip travelvoice/<id>.mp3.
     */
    DataEntity dataEntity;
    private MediaPlayer mp;
    /**
     * Frame animation on the voice icon. It is read from mIvVoice by initView and animationStart,
     * and animationStop does nothing while it is null.
     */
    private AnimationDrawable animationDrawable;
    private LinearLayout mLlService;
    private LinearLayout mLlVoice;
    private SimpleDraweeView mSdvBg;
    private SimpleDraweeView mSdvAvatar;
    private TextView mTvPrice;
    private TextView mTvDescrip;
    private LinearLayout mLlMain;
    private LinearLayout mLlKeywords;
    /**
     * Service names split from the product's semicolon-separated services string.
     */
    private String[] serviceString;
    private String[] keywordsString;
    FileUtils sdcardUtils;
    /**
     * Set at the start of initMedia, which may run on the download thread; the voice button only
     * tries to play once this is true.
     */
    private boolean isDownload = false;
    private int streamId = 0;
    //服务项标题
    private String[] services = {"机票", "团签", "导游", "酒店", "接机"};
    /**
     * Parallel to services: index i gives the icon for services[i], colored in imageIds for owned
     * services and greyed in imageIds_no for missing ones.
     */
    private int[] imageIds = {R.drawable.travel_plane, R.drawable.travel_tq, R.drawable.travel_guide, R.drawable.travel_hotel, R.drawable.travel_receive};
    private int[] imageIds_no = {R.drawable.travel_plane_no, R.drawable.travel_tq_no, R.drawable.travel_guide_no, R.drawable.travel_hotel_no, R.drawable.travel_receive_no};
    //已拥有的服务
    private List<String> hasService = new ArrayList<String>();
    /**
     * Service name to drawable id, filled by initMap. The maps are raw, so lookups are cast back
     * to Integer.
     */
    private Map map = new HashMap();
    private Map map_no = new HashMap();
    /**
     * Limits the service parsing to the first onCreateView, so a recreated view does not add every
     * service to hasService a second time.
     */
    private boolean isFirst = true;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the hardware volume keys change the music stream, the one the clip plays on, while
        // this activity is in front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_travel_viewpager, container, false);
        mLlService = (LinearLayout) view.findViewById(R.id.ll_service);
        mLlVoice = (LinearLayout) view.findViewById(R.id.ll_voice);
        mIvVoice = (ImageView) view.findViewById(R.id.iv_voice);
        mSdvBg = (SimpleDraweeView) view.findViewById(R.id.sdv_bgimage);
        mSdvAvatar = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar);
        mLlMain = (LinearLayout) view.findViewById(R.id.ll_main);
        mLlKeywords = (LinearLayout) view.findViewById(R.id.ll_keywords);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mTvDescrip = (TextView) view.findViewById(R.id.tv_descrip);
        // Order matters: initView reads hasService and keywordsString, which initData fills, and
        // the icon maps, which initMap fills.
        initData();
        initMap();
        initView();
        return view;
    }

    private void initData() {
        if (isFirst) {
            if (dataEntity == null)
                return;
            serviceString = dataEntity.getServices().split(";");
            // Nested match keeps only names found in services, in the product's own order. Unknown
            // names are dropped, and a repeated name is added twice. Example: "酒店;机票;x" gives [酒店,
            // 机票].
            for (int i = 0; i < serviceString.length; i++) {
                for (int j = 0; j < services.length; j++) {
                    if (serviceString[i].equals(services[j])) {
                        hasService.add(serviceString[i]);
                    }
                }
            }
            isFirst = false;
        }
        //关键字
        keywordsString = dataEntity.getKeywords().split(";");

        // Runs on every view creation, after the text fields are parsed.
        downloadVoiceFile();
    }

    /***
     * 下载模块
     */
    private void downloadVoiceFile() {
        // Without mounted external storage no clip is fetched, so isDownload stays false and the
        // voice button only shows the loading toast.
        if (!FileUtils.isSdCardMounted()) {
            ToastUtils2.showToast("SD卡不存在，无法下载语音文件！");
        } else {
            sdcardUtils = new FileUtils();
            // A clip already cached for this product is prepared at once on the calling thread;
            // otherwise the folder is made if needed and the clip is downloaded first.
            boolean is = sdcardUtils.fileExists("travelvoice/" + dataEntity.getProduct_id() + ".mp3");
            if (!is) {
                if (!sdcardUtils.fileExists("travelvoice")) {
                    sdcardUtils.createDir("travelvoice");
                }
                // The download and the prepare in initMedia both run on this worker thread, so mp
                // and isDownload are written from it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FileDownloader.download(dataEntity.getVoice(), dataEntity.getProduct_id() + ".mp3", sdcardUtils.getRootPath() + "travelvoice");
                            initMedia();
                        } catch (IOException e) {
                            // A failure in either the download or initMedia ends here; the log
                            // line is posted to the main thread through mLlVoice.
                            mLlVoice.post(new Runnable() {
                                @Override
                                public void run() {
                                    AppLog.logInfo("语音下载失败！");
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                try {
                    initMedia();
                } catch (IOException e) {
                    ToastUtils2.showToast("语音初始化失败！");
                    e.printStackTrace();
                }
            }
        }
    }

    private void initEvents() {
        mLlVoice.setOnClickListener(this);
        mLlMain.setOnClickListener(this);
    }

    private void initMap() {
        // The bound of 5 matches the length of services and of both icon arrays.
        for (int i = 0; i < 5; i++) {
            map.put(services[i], imageIds[i]);
            map_no.put(services[i], imageIds_no[i]);
        }
    }

    /**
     * Builds a player for the cached file and prepares it synchronously, so the caller blocks
     * until it is ready; a missing or unreadable file throws IOException to the caller.
     */
    final void initMedia() throws IOException {
        // isDownload is set before the player exists, so the click handler also checks mp for
        // null.
        isDownload = true;
        // the download thread calls this while the pager may stop mp, so mp is set only once prepared
        MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(new MyOnCompletionListener(this));
        player.setOnPreparedListener(new MyOnPreparedListener(this));
        player.setDataSource(sdcardUtils.getRootPath() + "travelvoice/" + dataEntity.getProduct_id() + ".mp3");//设置数据源，本地路径
        player.prepare();//开始准备
        // a view created again prepares a new player, so the one it replaces is released
        if (mp != null) {
            mp.release();
        }
        mp = player;
    }

    private void initView() {
        if (dataEntity != null) {
            // The icon's current drawable is taken as the animation so that animationStop can
            // reset it to the still icon.
            animationDrawable = (AnimationDrawable) mIvVoice.getDrawable();
            animationStop();
            mSdvBg.setImageURI(Uri.parse(dataEntity.getPhoto()));
            mSdvAvatar.setImageURI(Uri.parse(dataEntity.getAvatar()));
            mTvPrice.setText("￥" + dataEntity.getPrice() + "元/");
            mTvDescrip.setText(dataEntity.getName());
            //动态创建TextView
            LayoutParams params = new LayoutParams(AppUtils.dpToPx(64), LayoutParams.WRAP_CONTENT);
            // Owned services come first, each with its colored icon above black text.
            for (int i = 0; i < hasService.size(); i++) {
                TextView tv = new TextView(getActivity());
                tv.setText(hasService.get(i));
                Drawable drawable = getResources().getDrawable((Integer) map.get(hasService.get(i)));
                //这一步必须要做,否则不会显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(null, drawable, null, null);
                tv.setCompoundDrawablePadding(AppUtils.dpToPx(6));
                tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(AppUtils.pxToSp(getActivity(), 34));
                tv.setLayoutParams(params);
                mLlService.addView(tv);
            }
            //未拥有的服务
            if (hasService.size() < services.length) {
                for (int i = 0; i < services.length; i++) {
                    if (!dataEntity.getServices().contains(services[i])) {
                        TextView tv = new TextView(getActivity());
                        tv.setText(services[i]);
                        Drawable drawable = getResources().getDrawable((Integer) map_no.get(services[i]));
                        //这一步必须要做,否则不会显示
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv.setCompoundDrawables(null, drawable, null, null);
                        tv.setCompoundDrawablePadding(AppUtils.dpToPx(6));
                        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        tv.setTextColor(Color.parseColor("#c7c7c7"));
                        tv.setTextSize(AppUtils.pxToSp(getActivity(), 34));
                        tv.setLayoutParams(params);
                        mLlService.addView(tv);
                    }
                }
            }
            mLlKeywords.setGravity(Gravity.CENTER_VERTICAL);

            // One label per keyword, each with a check icon on its left; the 20 dp left padding
            // spaces the labels apart.
            for (int i = 0; i < keywordsString.length; i++) {
                TextView tv = new TextView(getActivity());
                tv.setText(keywordsString[i]);
                Drawable drawable = getResources().getDrawable(R.drawable.travel_check);
                //这一步必须要做,否则不会显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(drawable, null, null, null);
                tv.setCompoundDrawablePadding(AppUtils.dpToPx(3));
                tv.setTextSize(AppUtils.pxToSp(getActivity(), 34));
                tv.setTextColor(Color.parseColor("#768fbd"));
                //左上右下
                tv.setPadding(AppUtils.dpToPx(20), 0, 0, 0);
                mLlKeywords.addView(tv);
            }
        }
    }

    /**
     * Stops playback, then prepares the player again and seeks to 0, because a stopped MediaPlayer
     * must be prepared again before start. The next click therefore plays from the beginning. Does
     * nothing while there is no player.
     */
    private void stopMedia() {
        if (mp != null) {
            mp.stop();
            animationStop();
            try {
                mp.prepare();
                mp.seekTo(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private ImageView mIvVoice;

    /**
     * Resets the voice icon to its still image when the clip reaches its end.
     */
    static class MyOnCompletionListener implements OnCompletionListener {

        final TravelViewPagerFragment fragment;

        MyOnCompletionListener(
                TravelViewPagerFragment travelViewPagerFragment) {
            fragment = travelViewPagerFragment;
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            fragment.animationStop();
        }
    }

    static class MyOnPreparedListener implements OnPreparedListener {

        final TravelViewPagerFragment fragment;

        MyOnPreparedListener(
                TravelViewPagerFragment travelViewPagerFragment) {
            fragment = travelViewPagerFragment;
        }

        @Override
        public void onPrepared(MediaPlayer player) {

        }

    }

    static class MyOnBufferingUpdateListener implements OnBufferingUpdateListener {

        final TravelViewPagerFragment fragment;

        MyOnBufferingUpdateListener(
                TravelViewPagerFragment travelViewPagerFragment) {
            fragment = travelViewPagerFragment;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {

        }
    }

    /***
     * 开始播放动画
     */
    public void animationStart() {
        // The animated drawable is set each time because animationStop replaces it with a still
        // image; the new drawable is then read back and started.
        mIvVoice.setImageResource(R.drawable.travel_animation_voice);
        animationDrawable = (AnimationDrawable) mIvVoice.getDrawable();
        if (animationDrawable != null)
            animationDrawable.start();
    }

    /***
     * 停止播放动画
     */
    public void animationStop() {
        // Stops the frames and restores the still icon.
        if (animationDrawable != null) {
            animationDrawable.stop();
            mIvVoice.setImageResource(R.drawable.travel_voice3);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_voice:
                // A click before initMedia has run only shows a loading toast. If the clip is
                // playing it is stopped and rewound; otherwise it starts along with the icon
                // animation.
                if (isDownload) {
                    if (mp != null) {
                        if (mp.isPlaying()) {
                            stopMedia();
                            LogUtils.logErrorTagged("voice", "暂停音乐");
                        } else {
                            mp.start();
                            animationStart();
                            LogUtils.logErrorTagged("voice", "播放音乐");
                        }
                    }
                } else {
                    ToastUtils2.showToast("语音资源正在加载中...");
                }
                break;
            case R.id.ll_main:
                // Opens the product page in WebPageModule. The start URL is built from the product
                // id and the saved tour_token preference, and the other extras carry the product
                // name, id, price, departure cities and the page title.
                Intent intent = new Intent(getActivity(), WebPageModule.class);
                String AISX_URL = "http://tour.travelapp.example?ismob=1&id=" + dataEntity.getProduct_id() + "&tour_token=" +
                        PreferenceUtils.getString2(getActivity(), "tour_token") +
                        "&app_type=2";
                intent.putExtra("startUrl", AISX_URL);
                intent.putExtra("titleName", dataEntity.getName());
                intent.putExtra("tarID", dataEntity.getProduct_id());
                intent.putExtra("taocan", "taocan");
                intent.putExtra("price", dataEntity.getPrice());
                intent.putExtra("depcities", dataEntity.getDepcities());
                //传入title值
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached here, not in onCreateView, so taps do nothing until the fragment
        // resumes; setting them on each resume just sets this fragment again.
        initEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops and rewinds the clip so it does not keep playing off screen.
        stopMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    public void setDataEntity(DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Public entry to stopMedia for code that holds this fragment.
     */
    public void stopVoice() {
        stopMedia();
    }
}
