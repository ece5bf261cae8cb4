/*
 * Installs the bundled data archive. needsInstall decides whether the raw resource must be
 * unpacked. install shows a progress dialog and starts an InstallThread, which copies the archive
 * to the zip path, extracts it into the base directory, changes the picture directory's
 * permissions and then messages the handler. InstallHandler dismisses the dialog, so install must
 * set progressDialog before the thread is started.
 */
package com.cn.bravetro.chuzhongwuli;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.cn.bravetro.helper.util.ZipExtractor;

/*
 * 安装向导
 */
public final class DataInstaller {	
	 
	  Context context;
	 
	  SysData app;
	/**
	 * 准备安装的提示窗口
	 */
	 
	ProgressDialog progressDialog;

	Handler handler;
	
	public DataInstaller(Context context, SysData app) {
		super();
		
		// Handler() binds to the looper of the thread that builds this installer, so it must be
		// built on a thread with a looper, such as the UI thread, for the dismissal to run there.
		this.handler = new InstallHandler(DataInstaller.this);
		
		this.context = context;
		this.app = app;
	}
	
	/**
	 * 复制raw中的数据文件并解压
	 */
	static void copyAndUnzipData(DataInstaller installer) {
		try (InputStream inputStream = installer.context.getResources()
				.openRawResource(R.raw.data);
			FileOutputStream fileOutputStream = new FileOutputStream(
					installer.app.getConfig().getZipPath())) {
			
			// A 10,485,760-byte buffer; read returns -1 at end of stream, which ends the loop.
			byte[] buffer = new byte[1024 * 1024 * 10];
			int count = 0;
			
			while ((count = inputStream.read(buffer)) > 0) {
				fileOutputStream.write(buffer, 0, count);
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Copy errors are only printed, and extraction still runs on whatever reached the zip
		// path.
		ZipExtractor.extract(installer.app.getConfig().getZipPath(),
				installer.app.getConfig().getBaseDir());
	}
	
	/**
	 * 设置图片目录权限
	 */
	static void grantPicDirAccess(DataInstaller installer) {
		try {
			Process process = null;
			String command = "chmod -R 755 "
					+ installer.app.getConfig().getPicDir();

			System.out.println("command = " + command);
			
			// 权限设置
			process = Runtime.getRuntime()
					.exec(command);

			// exec returns once chmod has started and the process is not waited for, so completion
			// can be signalled before it ends.
			System.out.println("chmod " + process.toString());

		} catch (IOException e) {

			System.out.println("chmod fail!!!!");
			e.printStackTrace();
		}
	}
	
	/*
	 * 是否需要安装
	 */
	public final boolean needsInstall() {	
		boolean needed = false;

		InputStream dataZip = context.getResources().openRawResource(R.raw.data);			
		long sourceSize = 0;
		
		try {
			// available() is taken as the full resource size.
			sourceSize = dataZip.available();
			dataZip.close();
			System.out.println("source data.zip size:" + sourceSize);
		} catch (IOException e) {
			e.printStackTrace();
		}							
		
		// File.length() is 0 for a missing file, so on a first run a nonempty resource differs in
		// size and triggers installation.
		long targetSize = new File(app.getConfig().getZipPath()).length();
		System.out.println("target data.zip size:" + targetSize);
								
		if (sourceSize != targetSize) {
			needed = true;
		}
		
		// Even when the sizes match, a missing database file still forces installation.
		if(
				!new File(app.getConfig().getDbPath()).exists()
		){
			needed = true;
		}
		
		return needed;
	}
	
	/**
	 * 显示提示窗口并在后台线程中安装数据文件
	 */
	public final void install() {		
        progressDialog = ProgressDialog.show(context
        		, context.getString(R.string.init_title)
        		, context.getString(R.string.init_content));
		
		new InstallThread(DataInstaller.this).start();
	}
}
