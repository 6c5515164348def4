/*
 * Runs the intro walkthrough: four full-screen image pages in a ViewPager, with the last page
 * leading to login. initData builds one ImageView per drawable id before the adapter exists, and
 * GuideAdapter serves those same views by position. A page transformer fades pages as they move
 * off centre. Tapping the final image opens LoginActivity and finishes this screen.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.shop.mdy.R;

import java.util.ArrayList;

public class GuideActivity extends BaseActionBarActivity {
    /**
     * Array order sets page order, the number of ids sets the page count, and the last id gets the
     * click handler.
     */
    private int[] mImageIds= new int[]{R.drawable.yindao1,R.drawable.yindao2,R.drawable.yindao3,R.drawable.yindao4};
    private ArrayList<ImageView> mImageViewList;
    @InjectView(R.id.vp_guide)
    ViewPager mViewPager;
    @InjectView(R.id.activity_guide)
    RelativeLayout mActivityGuide;
    /**
     * Lowest alpha a page fades to; pages entirely off screen are held at this value.
     */
    private float MINALPHA = 0.5f;


    /**
     * 初始化界面
     */
    private void initData() {

        mImageViewList = new ArrayList<ImageView>();

        // 初始化引导页的各个页面
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView view = new ImageView(this);
            view.setBackgroundResource(mImageIds[i]);// 通过设置背景,可以让宽高填充布局
            // 添加到list集合中
            mImageViewList.add(view);
            // Only the last page is clickable; earlier pages are left by swiping.
            if (i == mImageIds.length -1){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntent = new Intent(GuideActivity.this, LoginActivity.class);
                        startActivity(mIntent);
                        // finish removes the guide from the back stack, so pressing Back from
                        // login does not return here.
                        finish();
                    }
                });
            }
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        ButterKnife.inject(this);
        // Must run before setAdapter below, because getCount reads mImageViewList.
        initData();
        // 去掉Activity上面的状态栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GuideAdapter adapter = new GuideAdapter();
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float positionOffset) {
                // Position 0 is the centred page. At -0.5, alpha is 0.5 + 0.5 × 0.5 = 0.75; at
                // 0.25 it is 0.5 + 0.75 × 0.5 = 0.875; at exactly 0 the else branch gives 1.
                // Beyond ±1 it stays at 0.5.
                if (positionOffset < -1 || positionOffset > 1) {
                    page.setAlpha(MINALPHA);
                } else if (positionOffset < 0) {
                    // [-1,0]
                    // 设置透明度从MINALPHL-1
                    // 左滑，从1-0，MINALPHL~1
                    page.setAlpha(MINALPHA + (1 + positionOffset)
                            * (1 - MINALPHA));
                } else {
                    // (0,1]
                    // 设置透明度从MINALPHL-1
                    page.setAlpha(MINALPHA + (1 - positionOffset)
                            * (1 - MINALPHA));
                }
            }
        });

        mViewPager.setAdapter(adapter);

    }


    class GuideAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, matching what instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt view for this position instead of creating a new one;
            // destroyItem removes it from the container so it has no parent when it is added
            // again.
            ImageView image = mImageViewList.get(position);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
