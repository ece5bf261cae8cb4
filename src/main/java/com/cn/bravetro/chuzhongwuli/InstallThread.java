/*
 * Runs the install steps off the UI thread in order: copy and extract, then set permissions, then
 * an empty message so the handler closes the dialog.
 */
package com.cn.bravetro.chuzhongwuli;

/**
 * 安装线程
 */
final class InstallThread extends Thread {
	final DataInstaller installer;
	
	InstallThread(DataInstaller installer) {
		super();

		this.installer = installer;
	}

	@Override
	public final void run() {
		DataInstaller.copyAndUnzipData(installer);
		
		//设置权限
		DataInstaller.grantPicDirAccess(installer);
		
		installer.handler.sendEmptyMessage(0);
	}
}
