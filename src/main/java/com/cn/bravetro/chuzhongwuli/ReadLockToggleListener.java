package com.cn.bravetro.chuzhongwuli;

import android.view.View;

final class ReadLockToggleListener implements View.OnClickListener
{
	final ReadFragment fragment;

	ReadLockToggleListener(ReadFragment readFragment)
	{
		super();
		this.fragment = readFragment;
	}

	@Override
	public final void onClick(View v)
	{
		// lockImageRes is both the icon shown and the lock state. "open" means the blank text,
		// the question alone, is showing.
		if (fragment.lockImageRes == R.drawable.open)
		{
			fragment.lockImageRes = R.drawable.lock;
			fragment.contentText.setText(fragment.fullText);
		} else
		// 当前是锁处于关闭状态（显示的是“关”图片），点击以后只显示题目
		{
			fragment.lockImageRes = R.drawable.open;
			fragment.contentText.setText(fragment.blankText);
		}
		// Updated after either branch so the icon matches the lockImageRes just stored.
		fragment.lockIcon.setImageResource(fragment.lockImageRes);
	}
}
