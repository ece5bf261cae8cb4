/*
 * Receives InstallThread's completion message and dismisses the installer's progress dialog on the
 * handler's thread.
 */
package com.cn.bravetro.chuzhongwuli;

import android.os.Handler;
import android.os.Message;

/**
 * 安装过程响应事件
 */
final class InstallHandler extends Handler {
	final DataInstaller installer;
	
	InstallHandler(DataInstaller installer) {
		super();
		this.installer = installer;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);

		// Depends on install() having assigned progressDialog before the thread was started.
		installer.progressDialog.dismiss();
	}
}
