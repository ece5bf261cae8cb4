/*
 * On start, onCreate asks DataInstaller.needsInstall whether data must be installed. If so, it
 * shows the setup layout, starts installation and wires the start button to MainClickListener.
 * Otherwise initViews builds the five-tab pager, whose tab titles, fragments and animation share
 * one index order used by PageClickListener, PageChangeListener and moveTabIndicator. The activity
 * also closes the shared database on destroy and exits on a double back press. On pause it may
 * show an interstitial once any SysData usage counter reaches 3.
 */
package com.cn.bravetro.chuzhongwuli;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.bravetro.helper.ad.AdManager;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 主界面Activity
 */
public class MainActivity extends FragmentActivity 
{
	
	/**
	 * Set by the first back press and checked by the next one; being static, it is shared by every
	 * instance.
	 */
	static Boolean exitPending = false;

	ViewPager pager;

	int selectedTab = 0;//当前Tab页面索引
	/**
	 * Screen width divided by the number of fragments, in pixels.
	 */
	int tabWidth;//每个tab页标题的宽度
	/**
	 * Order is fixed in initViews; index 1 must stay FavoriteFragment because
	 * ReadFavoriteAddListener fetches it by that index.
	 */
	public ArrayList fragments;
	ArrayList tabViews;
	ImageView bottomLine;// 底部那跟线
	Resources resources;
	
	
	private SysData app;
	
	// 底部线从一个tab移动到另一个tab，并切换标题颜色
	static void moveTabIndicator(MainActivity activity, int from, int to) {
		// The animation slides the line between tabs: with tabWidth 216, moving from tab 1 to tab
		// 3 goes from x 216 to x 648 over 300 ms. setFillAfter keeps the line at the end position
		// rather than snapping back.
		Animation animation = new TranslateAnimation(activity.tabWidth * from,
				activity.tabWidth * to, 0.0F, 0.0F);
		((TextView) activity.tabViews.get(from)).setTextColor(activity.resources
				.getColor(R.color.lightwhite));
		((TextView) activity.tabViews.get(to)).setTextColor(activity.resources
				.getColor(R.color.white));
		animation.setFillAfter(true);
		animation.setDuration(300L);
		activity.bottomLine.startAnimation(animation);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		
		AdManager.loadInterstitial(this);
		
		// requestWindowFeature has to come before setContentView, which both branches below call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		resources = getResources();

		app = ((SysData) getApplication());
		
		DataInstaller installer = new DataInstaller(this,
				app);

		if (installer.needsInstall()) {
			// install page
			setContentView(R.layout.setup);

			installer.install();
			
			AdManager.showInterstitial(this);

			ImageView startBt = (ImageView) findViewById(R.id.start);
			
			startBt
					.setOnClickListener(new MainClickListener(this));

		} else {
			// main page
			initViews();
		}
		
		
	}

	final void initViews() {
		setContentView(R.layout.main);
		
		tabViews = new ArrayList();
		tabViews.add((TextView) findViewById(R.id.tv_tab_read));
		tabViews.add((TextView) findViewById(R.id.tv_tab_favorit));
		tabViews.add((TextView) findViewById(R.id.tv_tab_title));
		tabViews.add((TextView) findViewById(R.id.tv_tab_label1));
		tabViews.add((TextView) findViewById(R.id.tv_tab_search));

		// Each title receives its own index i, matching the fragment at the same position.
		for (int i = 0; i < tabViews.size(); i++) {
			((TextView) tabViews.get(i))
					.setOnClickListener(new PageClickListener(this, i));

		}

		pager = (ViewPager) findViewById(R.id.vPager);

		fragments = new ArrayList<>();

		fragments.add(ReadFragment.newInstance());
		fragments.add(FavoriteFragment.newInstance());
		fragments.add(TitleFragment.newInstance());
		fragments.add(LabelFragment.newInstance());
		fragments.add(SearchFragment.newInstance());
		

		pager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),
				fragments));

		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new PageChangeListener(this));

		DisplayMetrics displayMetrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// For example, a 1080-pixel-wide display with five fragments gives 216 pixels per tab.
		tabWidth = displayMetrics.widthPixels / fragments.size();

		bottomLine = (ImageView) findViewById(R.id.iv_bottom_line);

		LinearLayout.LayoutParams bottomLineParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// 设置底部线的宽度和高度
		bottomLineParams.width = tabWidth;
		bottomLineParams.height = 2;
		// 更新控件布局参数
		bottomLine.setLayoutParams(bottomLineParams);
	}

    @Override
    public void onDestroy() {
    	
    	super.onDestroy();
    	
    	// This is the single database handle that SysData hands to every screen.
    	if (app.getDatabase() != null) {
			app.getDatabase().close();
		}
    }

	/**
	 * 连续按两次返回键退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if(!exitPending)
			{
				exitPending = true;
				Toast toast = Toast.makeText(MainActivity.this, getString(R.string.exit_tips),Toast.LENGTH_SHORT);
				toast.show();
				// While exitPending remains true, a second back press takes the exit branch; the
				// task fires 2000 ms later on a Timer thread.
				new Timer().schedule(new ResetFlagTask(this), 2000);

			}
			else
			{
				this.finish();
				super.onDestroy();
				System.exit(0);
			}
		}
		return false;
	}
	
	@Override
	public void onPause(){
		super.onPause();
		
		if(SysData.readTurnCount >= 3 || SysData.favoriteTurnCount >= 3
			|| SysData.titleOpenCount >= 3 || SysData.labelOpenCount >= 3 || SysData.searchOpenCount >= 3){
			// Yields an integer from 1 to 6, so once a threshold is reached an ad shows on about
			// one pause in six.
			int rand = (int)(1+Math.random() *6);
			System.out.println(rand);
			if(rand == 1){
				AdManager.showInterstitial(this);
			}
		}
	}
}
