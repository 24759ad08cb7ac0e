/*
 * Supplies one fragment per video item to a pager, building each page from the item's name, video
 * URL and cover URL. FragmentStatePagerAdapter calls getItem only when a page has no saved
 * fragment. The values travel in the fragment's arguments Bundle, so a recreated fragment can
 * rebuild its player from them. The nested fragment owns one JsPlayer per view: it is created in
 * onCreateView, stopped on pause and destroyed with the view.
 */
package com.dorsavik.chudachu.video.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavik.chudachu.foodmemu.bean.VideoInfo;
import com.dorsavik.chudachu.video.model.VideoListBean;
import com.dorsavik.chudachu.videoplay.listener.OnVideoControlListener;
import com.dorsavik.chudachu.videoplay.video.JsPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per recipe video. The list is kept by reference, so items the screen appends show
 * after notifyDataSetChanged().
 */
public class VerticalViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so getCount is 0 before any list is set; setLisetData replaces it with the
     * caller's own list object.
     */
    private List<VideoListBean.DataBean> data = new ArrayList<>();

    public VerticalViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setLisetData(List<VideoListBean.DataBean> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        VideoListBean.DataBean bean = data.get(position);
        Bundle args = new Bundle();
        args.putString("title", bean.getCook_name());
        args.putString("path", bean.getVideo_url());
        args.putString("cover", bean.getCook_logo());
        VideoPageFragment fragment = new VideoPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * A page: the video's player with its cover and the recipe name; it pauses when the page's
     * fragment pauses.
     */
    public static class VideoPageFragment extends Fragment {
        private JsPlayer player;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = getArguments();
            player = new JsPlayer(inflater.getContext());
            player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            player.setPath(new VideoInfo(args.getString("title"), args.getString("path")));
            player.setCover(args.getString("cover"));
            player.setOnVideoControlListener(new OnVideoControlListener() {
                @Override
                public void onRetry(int currentPosition) {
                    player.startPlay();
                }

                @Override
                public void onStartPlay() {
                    player.startPlay();
                }

                @Override
                public void onFullScreen() {
                }

                @Override
                public void onBack() {
                }
            });
            return player;
        }

        @Override
        public void onPause() {
            super.onPause();
            // Stops playback whenever this fragment pauses; onCreateView must have run first, or
            // player is still null.
            player.onStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases the player together with the view; if the page's view is created again,
            // onCreateView builds a new player.
            player.onDestroy();
        }
    }
}
