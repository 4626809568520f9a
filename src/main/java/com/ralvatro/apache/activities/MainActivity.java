/*
 * Runs the main screen of an app that hosts local web, SQL and FTP servers on the device and
 * routes user actions to them. Start and stop clicks do not act directly: they pass a command code
 * and commandHandler to commandSender.showRewardAd, and commandHandler later reads the code from
 * the "tools_reward" bundle key and drives the matching server. A ServerMonitor thread started in
 * onCreate receives serverStatusHandler, which repaints the web server status, URL and button text
 * on the UI thread. The static ServerMonitor.stopped flag is set by onStart, onStop and onDestroy.
 * Picker results come back through onActivityResult and are routed by request code to
 * importHandler, editorManager or webServerController.
 */
package com.ralvatro.apache.activities;

import app.ads.AdManager;
import app.ads.RewardDispatcher;
import app.ads.UnityAdManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;

import server.AppConfig;
import server.ArchiveUploader;
import server.ServiceThread;
import server.FtpServer;
import server.InitThread;
import server.SqlServiceThread;
import server.SqlStatusTask;
import server.MariaDbServer;
import server.ServerMonitor;
import server.WebStatusTask;

import com.aditya.filebrowser.FileChooser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ralvatro.apache.R;
import com.ralvatro.apache.bussiness.ServiceApache;

import dialogs.DeleteLogsCancelListener;
import dialogs.DeleteLogsOkListener;
import dialogs.ExternalStorageListener;
import dialogs.FtpInfoOkListener;
import dialogs.InternalStorageListener;
import dialogs.KitKatInfoOkListener;
import dialogs.PhpEditorPromo;
import dialogs.PortCancelListener;
import dialogs.PortOkListener;
import dialogs.PortShowListener;
import dialogs.PromoCancelListener;
import dialogs.PromoInstallListener;
import dialogs.PromoNextListener;
import dialogs.PromoPreviousListener;
import dialogs.PromoShowListener;
import dialogs.RateAlreadyListener;
import dialogs.RateCancelListener;
import dialogs.RateDialog;
import dialogs.RateLaterListener;
import dialogs.RateShowListener;
import dialogs.RateSureListener;
import dialogs.SettingsDialog;
import dialogs.DialogHelper;
import dialogs.PasswordCancelListener;
import dialogs.PasswordOkListener;
import dialogs.PasswordShowListener;
import dialogs.SqlInfoOkListener;
import dialogs.StorageDialog;
import dialogs.UploadInfoOkListener;

import editor.EditorManager;

import androidx.appcompat.app.AppCompatActivity;

import files.ImportHandler;

import server.ui.ApacheTab;
import server.ui.ServerPanel;
import server.ui.ServerScreen;

import java.util.Objects;
import java.util.Timer;

/**
 * Fields are public because the helper objects built in onCreate keep this activity and reach its
 * views and managers through their activity field, as the handlers below do with tab.activity and
 * uploader.activity.
 */
public class MainActivity extends AppCompatActivity implements OnUserEarnedRewardListener{
	/**
	 * The start/stop methods compare each server button's text with R.string.button_start to pick
	 * a command, so that text is the only record here of whether a server is running. onCreate in
	 * this class binds only rootLayout.
	 */
	public Button webServerButton, sqlServerButton, ftpServerButton, uploadButton;
	public TextView statusText, portText, ftpStatusText, sqlPortText, ftpPortText, rootText, sqlPasswordText, urlText, ftpUserText, logsText, editorFileText, sqlStatusText;
	public ConstraintLayout rootLayout;
	public TextView passwordText, ftpAddressText, sqlAddressText, phpMyAdminAddressText;
	public Button ftpSetPasswordButton;
	/**
	 * These five layouts work as tabs: the logs and editor menu items make one VISIBLE and set the
	 * other four to GONE.
	 */
	public LinearLayout webServerLayout, sqlLayout, ftpLayout, logsLayout, editorLayout;
	public View webServerView, sqlView, ftpView, logsView, editorView;
	public EditorManager	editorManager;

	/**
	 * Created in onCreate. Case 5 of serverStatusHandler checks it and its progressDialog for
	 * null, so a message that arrives when no progress dialog exists is ignored.
	 */
	public DialogHelper dialogHelper;
	@SuppressLint("HandlerLeak")
	public final Handler serverStatusHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle state = msg.getData();
			// getInt returns 0 for a missing key, so a message without "check_web_server" is
			// treated as the stopped case.
			switch(state.getInt("check_web_server")) {
				case 0: {
					ApacheTab tab = webServerController;
					tab.activity.statusText.setTextColor(Color.RED);
					tab.activity.portText.setTextColor(Color.parseColor("#FF00574B"));
					tab.activity.webServerButton.setText(tab.activity.getResources().getString(R.string.button_start));
					tab.activity.statusText.setText(tab.activity.getResources().getString(R.string.stopped));
					// With the server stopped there is nothing to browse, so the URL is cleared
					// rather than left pointing at a dead port.
					tab.activity.urlText.setText("");
					break;
				}
				case 1: {
					ApacheTab tab = webServerController;
					Objects.requireNonNull(tab);
					try {
						String ip = Formatter.formatIpAddress(((WifiManager) tab.activity.getApplicationContext()
								.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
						tab.activity.urlText.setText("http://" + ip + ":" + tab.activity.portText.getText());
					} catch (Exception e) {

					}
					tab.activity.statusText.setTextColor(Color.parseColor("#FF00574B"));
					tab.activity.urlText.setTextColor(Color.BLUE);
					tab.activity.portText.setTextColor(Color.parseColor("#FF00574B"));
					tab.activity.webServerButton.setText(tab.activity.getResources().getString(R.string.button_stop));
					tab.activity.statusText.setText(tab.activity.getResources().getString(R.string.running));
					break;
				}
				// Closes the progress dialog held by dialogHelper, such as the one commandHandler
				// opens with showProgress before starting a server.
				case 5:
					if((dialogHelper!=null) && (dialogHelper.progressDialog!=null))
						dialogHelper.progressDialog.dismiss();
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Used by command codes 1 and 2 and by onDestroy. Those paths reach the activity through its
	 * activity field.
	 */
	public ArchiveUploader serviceController;
	// Command codes: 1/2 start/stop web server, 3/4 start/stop MariaDB, 5/6 start/stop FTP server
	@SuppressLint("HandlerLeak")
	public Handler commandHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {

				Bundle data = msg.getData();
				switch(data.getInt("tools_reward")) {

					// Starts the web server on a ServiceThread, then schedules a WebStatusTask to
					// run after 1 ms and every 5000 ms after that. The Handler is created here on
					// the main thread so the task can post back to it.
					case 1: {
						ArchiveUploader uploader = serviceController;
						uploader.activity.dialogHelper.showProgress();
						Handler handler = new Handler();
						Timer timer = new Timer();
						WebStatusTask statusTask = new WebStatusTask(uploader, handler);
						new ServiceThread(uploader).start();
						timer.schedule(statusTask, 1L, 5000L);
						break;
					}
					// Stops ServiceApache. Any exception from stopService is ignored, and the
					// handler still reaches the adShowing reset.
					case 2: {
						ArchiveUploader uploader = serviceController;
						Objects.requireNonNull(uploader);
						try {
							uploader.activity.stopService(new Intent(uploader.activity, ServiceApache.class));
						} catch (Exception e) {

						}
						break;
					}
					// Follows the same pattern as case 1 for the SQL server. The panel is switched
					// to its running state at once instead of waiting for the first SqlStatusTask
					// run.
					case 3: {
						MariaDbServer server = sqlServer;
						server.activity.dialogHelper.showProgress();
						Handler handler = new Handler();
						Timer timer = new Timer();
						SqlStatusTask statusTask = new SqlStatusTask(server, handler);
						new SqlServiceThread(server).start();
						timer.schedule(statusTask, 1L, 5000L);
						sqlController.onStart();
						break;
					}
					case 4:
						sqlServer.onClickStopServer();
						sqlController.onStop();
						break;
					// The port is passed as text: "" + config.ftpPort, for example 2121 gives
					// "2121". A return of 0 marks the panel as running, and any other value marks
					// it stopped.
					case 5:
						int fStatus= ftpServer.onClickStart(""+config.ftpPort );
						if(fStatus == 0)
							ftpController.onStart();
						else ftpController.onStop();
						break;
					// If ftp.server is already null, stop() throws inside the inner try, so the
					// null assignment is skipped. ftpController.onStop still runs and the panel
					// shows stopped.
					case 6: {
						FtpServer ftp = ftpServer;
						Objects.requireNonNull(ftp);
						try {
							ftp.server.stop();
							ftp.server = null;
						} catch (Exception e) {

						}
						ftpController.onStop();
						break;
					}
				}
				// Pairs with onUserEarnedReward, which sets the flag true. Every command that
				// finishes without an exception clears it here.
				commandSender.adShowing =false;
			} catch (Exception e) {

			}
		}
	};
	public ImportHandler importHandler;
	public UnityAdManager unityAdManager;
	public FtpServer ftpServer;
	public MariaDbServer sqlServer;
	/**
	 * Supplies webPort, used for the browser links, and ftpPort, used when starting the FTP
	 * server.
	 */
	public AppConfig config;
	/**
	 * Gates every start/stop command behind showRewardAd and is notified by onExternalLink before
	 * a browser link opens.
	 */
	public RewardDispatcher commandSender;
	public SharedPreferences preferences;
	public AdManager	adsManager;
	/**
	 * Built in onCreate with 1 for the SQL panel and 0 for the FTP panel.
	 */
	public ServerPanel ftpController, sqlController;
	public ApacheTab webServerController;
  public ServerScreen	logsController;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		super.onActivityResult(requestCode, resultCode, resultData);
		try {
			if(requestCode==34234) {
				// importHandler receives the result even when the user cancels or data is null.
				// onFileSelected runs only when data came back.
				importHandler.onActivityResult(resultCode, resultData);
				if(resultData!=null)
					dialogHelper.onFileSelected();
			}
		}
		catch(Exception e) {
			Log.d("AWebServer", "[Exception] onActivityResult:"+e.getCause());
		}
		try {
			// If editorManager is null, this throws. The exception is logged and the later
			// branches still get a chance.
			Objects.requireNonNull(editorManager);
			if(requestCode==1 && resultData!=null) {
				if(resultCode==RESULT_OK) {
					try {
						Uri data = resultData.getData();
						// Stores the Uri's path before openFile so the editor knows the file's
						// location for a later save.
						editorManager.filePath = data.getPath();
						editorManager.openFile(data);
					} catch (Exception e) {

					}
				}
				return;
			}
		}
		catch(Exception e) {
			Log.d("AWebServer", "[Exception] onActivityResult:"+e.getCause());
		}
		try {
			Objects.requireNonNull(webServerController);
			if(requestCode==2 && resultData!=null) {
				if(resultCode==RESULT_OK) {
					try {
						Uri data = resultData.getData();
						// A new one-element array replaces any earlier selection, so only this
						// file is uploaded.
						webServerController.selectedFiles = new String[1];
						webServerController.selectedFiles[0] = data.getPath();
						webServerController.uploadSelectedFiles();
					} catch (Exception e) {

					}
				}
				return;
			}
		}
		catch(Exception e) {
			Log.d("AWebServer", "[Exception] onActivityResult:"+e.getCause());
		}
		try {
			// If no save dialog exists, this throws. The exception is logged and control falls
			// through to showBanner.
			Objects.requireNonNull(editorManager.saveDialog);
			if(requestCode==3 && resultData!=null) {
				if(resultCode==RESULT_OK) {
					try {
						String path = resultData.getData().getPath();
						editorManager.saveDialog.folderInput.setText(path);
					} catch (Exception e) {

					}
				}
				return;
			}
		}
		catch(Exception e) {
			Log.d("AWebServer", "[Exception] onActivityResult:"+e.getCause());
		}
		// Reached for unmatched request codes and for matched ones that returned no data.
		adsManager.showBanner();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case R.id.settingsItem:
				new SettingsDialog(this).show();
				return true;
			case R.id.ftpItem:
				ftpController.showPanel();
				return true;
			case R.id.sqlItem:
				sqlController.showPanel();
				return true;
			case R.id.apacheConfig:
				webServerController.showWebPanel();
				return true;
			case R.id.logsItem: {
				ServerScreen screen = logsController;
				screen.activity.logsLayout.setVisibility(View.VISIBLE);
				screen.activity.editorLayout.setVisibility(View.GONE);
				screen.activity.webServerLayout.setVisibility(View.GONE);
				screen.activity.ftpLayout.setVisibility(View.GONE);
				screen.activity.sqlLayout.setVisibility(View.GONE);
				screen.showLogs();
				return true;
			}
			case R.id.editorItem: {
				EditorManager manager = editorManager;
				manager.activity.sqlLayout.setVisibility(View.GONE);
				manager.activity.logsLayout.setVisibility(View.GONE);
				manager.activity.ftpLayout.setVisibility(View.GONE);
				manager.activity.webServerLayout.setVisibility(View.GONE);
				manager.activity.editorLayout.setVisibility(View.VISIBLE);
				PhpEditorPromo promo = new PhpEditorPromo(manager.activity);
				// The promo appears unless the "DONT_SHOW_AGAIN_PHPEDITOR_PROMO" preference is
				// true, and it defaults to false, so it shows the first time. The banner is hidden
				// while the promo is open. The dialog is not cancelable, so it closes only through
				// its own buttons.
				if(!promo.preferences.getBoolean("DONT_SHOW_AGAIN_PHPEDITOR_PROMO", false)) {
					promo.activity.adsManager.hideBanner();
					promo.dialog = new Dialog(promo.activity);
					promo.dialog.setTitle(promo.activity.getResources().getString(R.string.title_phpeditor_promo));
					promo.dialog.setContentView(R.layout.phpeditor_promo);
					promo.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
					promo.featuresText = promo.dialog.findViewById(R.id.editTextFeatures);
					promo.installButton = promo.dialog.findViewById(R.id.buttonInstall);
					promo.cancelButton = promo.dialog.findViewById(R.id.buttonCancelInstall);
					promo.nextButton = promo.dialog.findViewById(R.id.buttonNext);
					promo.previousButton = promo.dialog.findViewById(R.id.buttonPrevious);
					promo.dontShowCheckBox = promo.dialog.findViewById(R.id.checkBoxDontShow);
					promo.screenshotButton = promo.dialog.findViewById(R.id.buttonScreenshot);
					promo.picturesScroll = promo.dialog.findViewById(R.id.scrollPictures);
					promo.installButton.setOnClickListener(new PromoInstallListener(promo));
					promo.cancelButton.setOnClickListener(new PromoCancelListener(promo));
					promo.nextButton.setOnClickListener(new PromoNextListener(promo));
					promo.previousButton.setOnClickListener(new PromoPreviousListener(promo));
					promo.dialog.setCancelable(false);
					promo.dialog.show();
					promo.dialog.setOnShowListener(new PromoShowListener(promo));
					promo.updatePage();
				}
				return true;
			}
			default:
				return super.onContextItemSelected(item);
		}
	}

  @SuppressLint("RestrictedApi")
  @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi= getMenuInflater();
		mi.inflate(R.menu.menu, menu);
		if(menu instanceof MenuBuilder){
			((MenuBuilder)menu).setOptionalIconsVisible(true);
		};
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		rootLayout = findViewById(R.id.linearLayoutRoot);

		preferences=getSharedPreferences("AWebServer", MODE_PRIVATE);
		this.config = new AppConfig(this);
		webServerController= new ApacheTab(this);
		logsController = new ServerScreen(this);
		sqlController = new ServerPanel(this, 1);
		ftpController = new ServerPanel(this, 0);
		editorManager= new EditorManager(this);	
				
		new SettingsDialog(this);
		
		
		webServerController.showWebPanel();
		
		dialogHelper = new DialogHelper(this);
		adsManager  =new AdManager(this);
		commandSender = new RewardDispatcher(this);
		LinearLayout adContainer = findViewById(R.id.adContainerMain);
		// The banner is built only if the layout has the ad container. adsManager.initialize and
		// the interstitial load still run without it.
		if(adContainer != null) {
			AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adsManager.context, -1);
			adsManager.adView = new AdView(adsManager.context);
			adsManager.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adsManager.adView.setAdSize(adSize);
			AdRequest request = new AdRequest.Builder().build();
			adsManager.adView.loadAd(request);
			adContainer.addView(adsManager.adView);
		}
		adsManager.initialize();
		adsManager.loadHighInterstitial();
		unityAdManager = new UnityAdManager(this);
		importHandler = new ImportHandler(this);


		// Both threads get this activity. The monitor also gets serverStatusHandler and keeps
		// checking while ServerMonitor.stopped is false.
		new InitThread(this).start();
		new ServerMonitor(this, serverStatusHandler).start();
		// From API 23 storage access needs runtime grants, so the flag becomes true only if both
		// read and write are granted. Below API 23 permissions are granted at install time and the
		// flag is set directly. If either permission is missing, both are requested with code 112.
		boolean permissionFlag = false;
		int currentVersion = Build.VERSION.SDK_INT;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

				int readPermission =checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
				int writePermission = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

				if(readPermission == PackageManager.PERMISSION_GRANTED &&
                     writePermission== PackageManager.PERMISSION_GRANTED) {

                  permissionFlag = true;
          }
      } else{
          permissionFlag = true;
      }

		if(!permissionFlag && currentVersion >= Build.VERSION_CODES.M) {

					String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
					requestPermissions(PERMISSIONS, 112);
        }
			
		
		try {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		}
		catch(Exception e) {

		}
		// The rate dialog is built only when shouldShow allows it. markShown runs after show so
		// the next launch can decide again. Any exception here is logged and does not stop
		// onCreate.
		RateDialog rd= new RateDialog(this, true);
		try {
			if(rd.shouldShow()) {
				View view = LayoutInflater.from(rd.context).inflate(R.layout.rate_dialog, null);
				rd.messageText = view.findViewById(R.id.textViewMessage);
				rd.laterButton = view.findViewById(R.id.buttonLater);
				rd.alreadyButton = view.findViewById(R.id.buttonAlready);
				rd.sureButton = view.findViewById(R.id.buttonSure);
				rd.laterButton.setOnClickListener(new RateLaterListener(rd));
				rd.alreadyButton.setOnClickListener(new RateAlreadyListener(rd));
				rd.sureButton.setOnClickListener(new RateSureListener(rd));
				rd.dialog = new Dialog(rd.context);
				rd.dialog.setOnCancelListener(new RateCancelListener(rd));
				// It must be requested before setContentView, or Android throws.
				rd.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				rd.dialog.setContentView(view);
				rd.dialog.setOnShowListener(new RateShowListener(rd));
				rd.dialog.show();
				rd.markShown();
			}
		}
		catch(Exception e) {
			Log.d("", "Exception in createCustomBarProgress:" + e.getMessage());
		}

	}
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.title_exit_app))
				.setMessage(getResources().getString(R.string.msg_exit_app))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						MainActivity.super.onBackPressed();
						MainActivity.this.finish();
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
				.setIcon(android.R.drawable.ic_dialog_info).show();
	}
	
	/**
	 * A new DialogHelper is passed to both listeners so they act on the same helper. The banner is
	 * hidden while the dialog is up.
	 */
	public void onClickCleanLogs(View view) {
		ServerScreen screen = logsController;
		DialogHelper d = new DialogHelper(screen.activity);
		screen.activity.adsManager.hideBanner();
		new AlertDialog.Builder(d.activity)
				.setTitle(d.activity.getResources().getString(R.string.title_delete_logs))
				.setMessage(d.activity.getResources().getString(R.string.msg_delete_logs))
				.setPositiveButton(android.R.string.ok, new DeleteLogsOkListener(d))
				.setNegativeButton(android.R.string.cancel, new DeleteLogsCancelListener(d))
				.setIcon(android.R.drawable.ic_dialog_info).show();
	}
	
	/**
	 * The banner is hidden before the dialog opens, and FtpInfoOkListener gets the same
	 * DialogHelper.
	 */
	public void onClickInfoFtp(View view) {
		ServerPanel panel = ftpController;
		DialogHelper d = new DialogHelper(panel.activity);
		panel.activity.adsManager.hideBanner();
		new AlertDialog.Builder(d.activity)
				.setTitle(d.activity.getResources().getString(R.string.title_start_ftp))
				.setMessage(d.activity.getResources().getString(R.string.msg_start_ftp))
				.setPositiveButton(android.R.string.ok, new FtpInfoOkListener(d))
				.setIcon(android.R.drawable.ic_dialog_info).show();
	}
	
	public void onClickInfoFtpPassword(View view) {
		ftpController.showPasswordDialog();
	}
	
	/**
	 * Built the same way as the FTP info dialog, but with the SQL message and SqlInfoOkListener.
	 */
	public void onClickInfoSql(View view) {
		ServerPanel panel = sqlController;
		DialogHelper d = new DialogHelper(panel.activity);
		panel.activity.adsManager.hideBanner();
		new AlertDialog.Builder(d.activity)
				.setTitle(d.activity.getResources().getString(R.string.title_start_ftp))
				.setMessage(d.activity.getResources().getString(R.string.msg_start_sql))
				.setPositiveButton(android.R.string.ok, new SqlInfoOkListener(d))
				.setIcon(android.R.drawable.ic_dialog_info).show();
	}
	
	public void onClickInfoSqlPassword(View view) {
		sqlController.showPasswordDialog();
	}

	/**
	 * The banner is hidden, and UploadInfoOkListener handles the OK press with this DialogHelper.
	 */
	public void onClickInfoUploadWeb(View view) {
		ApacheTab tab = webServerController;
		DialogHelper d = new DialogHelper(tab.activity);
		tab.activity.adsManager.hideBanner();
		new AlertDialog.Builder(d.activity)
				.setTitle(d.activity.getResources().getString(R.string.title_upload_web_contents))
				.setMessage(d.activity.getResources().getString(R.string.msg_upload_web_contents))
				.setPositiveButton(android.R.string.ok, new UploadInfoOkListener(d))
				.setIcon(android.R.drawable.ic_dialog_info).show();
	}
	
	public void onClickLinkWeb(View view) {
		ApacheTab tab = webServerController;
		Objects.requireNonNull(tab);
		try {
			tab.activity.commandSender.onExternalLink();
			String ip = Formatter.formatIpAddress(((WifiManager) tab.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
					.getConnectionInfo().getIpAddress());
			tab.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + ip + ":" + tab.activity.config.webPort)));
		} catch (Exception e) {

		}
	}
	
	/**
	 * Opens the "/mysqladmin" path on the web server's port, so the web server must be running for
	 * the page to load.
	 */
	public void onClickMyPhpAdmin(View view) {
		ServerPanel panel = sqlController;
		Objects.requireNonNull(panel);
		try {
			panel.activity.commandSender.onExternalLink();
			String ip = Formatter.formatIpAddress(((WifiManager) panel.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
					.getConnectionInfo().getIpAddress());
			panel.activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://" + ip + ":" + panel.activity.config.webPort + "/mysqladmin")));
		} catch (Exception e) {

		}
	}

	@Override
	public void onDestroy() {
		ServerMonitor.stopped=true;
		try {
			ArchiveUploader uploader = serviceController;
			Objects.requireNonNull(uploader);
			try {
				uploader.activity.stopService(new Intent(uploader.activity, ServiceApache.class));
			} catch (Exception e) {

			}
			sqlServer.onClickStopServer();
			FtpServer ftp = ftpServer;
			Objects.requireNonNull(ftp);
			ftp.server.stop();
			ftp.server = null;
		}
		catch(Exception e) {

		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	

	// The server monitor only runs while the activity is visible
	@Override
	public void onStart() {
		ServerMonitor.stopped=false;
		super.onStart();
	}

	@Override
	public void onStop() {
		ServerMonitor.stopped=true;
		super.onStop();
	}

	@Override
	public void onUserEarnedReward(RewardItem rewardItem) {
		Log.d("AParted", "REWARD onUserEarnedReward");
		commandSender.adShowing =true;
		
	}

	/**
	 * Click target that reloads the log view on demand.
	 */
	public void refreshLogs(View view) {
		logsController.showLogs();
	}

	/**
	 * On API 20 (KITKAT_WATCH) and below, the SQL server is not started. An info dialog appears
	 * and the method returns before any ad or command.
	 */
	public void sqlServerStartStop(View view) {

		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH){
		DialogHelper d=new DialogHelper(this);
			adsManager.hideBanner();
			AlertDialog.Builder b=new AlertDialog.Builder(d.activity)
									.setTitle("Info")
									.setMessage("This feature is not supported in kit kat")
									.setPositiveButton(android.R.string.ok, new KitKatInfoOkListener(d))
									.setIcon(android.R.drawable.ic_dialog_info);
			b.show();
			return;

		}

		// Any button text other than button_start, for example the stop label, sends command 4.
		if(sqlServerButton.getText().equals(getResources().getString(R.string.button_start)) ) {
			
				commandSender.showRewardAd(commandHandler, 3);
			
			}
			else
				commandSender.showRewardAd(commandHandler, 4);
		
	}
	

	public void uploadWeb(View view) {
		ApacheTab tab = webServerController;
		Objects.requireNonNull(tab);
		// From SDK 30 the system picker is used with request code 34234, which importHandler
		// handles. Earlier versions use FileChooser with request code 2, which is handled in
		// onActivityResult.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			Objects.requireNonNull(importHandler);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			try {
				importHandler.activity.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 34234);
			} catch (Exception e) {
				System.out.println("browseClick :" + e);
			}
		} else {
			// The result comes back under request code 2 and is uploaded by onActivityResult.
			Intent intent = new Intent(tab.activity.getApplicationContext(), FileChooser.class);
			intent.putExtra("SELECTION_MODE", 0);
			tab.activity.startActivityForResult(intent, 2);
		}
	}

	/**
	 * The dialog is prefilled from portText and is not cancelable, so only OK or Cancel close it.
	 * Both listeners share d, which holds portEditText for the OK handler to read.
	 */
	public void webServerSetPort(View view) {
		ApacheTab tab = webServerController;
		MainActivity activity = tab.activity;
		DialogHelper d = new DialogHelper(activity);
		activity.adsManager.hideBanner();
		Dialog dialog = new Dialog(d.activity);
		dialog.setTitle(d.activity.getResources().getString(R.string.title_set_port_webserver));
		dialog.setContentView(R.layout.set_port);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		Button okButton = dialog.findViewById(R.id.buttonOk);
		Button cancelButton = dialog.findViewById(R.id.buttonCancel);
		d.portEditText = dialog.findViewById(R.id.editTextSetPort);
		d.portEditText.setText(d.activity.portText.getText());
		dialog.setCancelable(false);
		okButton.setOnClickListener(new PortOkListener(d, dialog));
		cancelButton.setOnClickListener(new PortCancelListener(d, dialog));
		dialog.setOnShowListener(new PortShowListener(d));
		dialog.show();
	}
		
	public void webServerSetRoot(View view) {
		ApacheTab tab = webServerController;
		MainActivity activity = tab.activity;
		// The dialog is given rootText, the view that shows the chosen root.
		StorageDialog storageDialog = new StorageDialog(activity, activity.rootText);
		try {
			activity.adsManager.hideBanner();
			storageDialog.view = LayoutInflater.from(storageDialog.context).inflate(R.layout.dialog_select_storage, null);
			// bindViews must run after the layout is inflated and before the listeners are set,
			// because it supplies internalButton and externalButton.
			storageDialog.bindViews();
			storageDialog.internalButton.setOnClickListener(new InternalStorageListener(storageDialog));
			storageDialog.externalButton.setOnClickListener(new ExternalStorageListener(storageDialog));
			AlertDialog.Builder builder = new AlertDialog.Builder(storageDialog.context);
			builder.setView(storageDialog.view);
			storageDialog.dialog = builder.create();
			storageDialog.dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * Sends command 1 to start or 2 to stop, based on the button text, through the reward ad flow.
	 */
	public void webServerStartStop(View view) {

		if(webServerButton.getText().equals(getResources().getString(R.string.button_start)) ) {
			
			commandSender.showRewardAd(commandHandler, 1);
		}
		 else {
			commandSender.showRewardAd(commandHandler, 2);
		}
	}
	
	public void ftpServerSetPort(View view) {
		ServerPanel panel = ftpController;
		Objects.requireNonNull(panel);
		try {
			// If the FTP dialog fails to open, the exception is ignored and nothing is shown.
			new DialogHelper(panel.activity).showFtpPortDialog();
		} catch (Exception e) {

		}
	}
		
	
	/**
	 * Sends command 5 or 6, handled in commandHandler, where the start result decides the panel
	 * state.
	 */
	public void ftpServerStartStop(View view) {
		if(ftpServerButton.getText().equals(getResources().getString(R.string.button_start)) ) {
			
			commandSender.showRewardAd(commandHandler, 5);
		}
			
		else
				commandSender.showRewardAd(commandHandler, 6);
		
	}
	/**
	 * Mirrors webServerSetPort, but prefills from passwordText and stores the field in
	 * d.passwordEditText for PasswordOkListener.
	 */
	public void ftpServerUpdatePassword(View view) {
		ServerPanel panel = ftpController;
		MainActivity activity = panel.activity;
		DialogHelper d = new DialogHelper(activity);
		activity.adsManager.hideBanner();
		Dialog dialog = new Dialog(d.activity);
		dialog.setTitle(d.activity.getResources().getString(R.string.title_set_password_ftp));
		dialog.setContentView(R.layout.set_password);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		Button okButton = dialog.findViewById(R.id.buttonOk);
		Button cancelButton = dialog.findViewById(R.id.buttonCancel);
		d.passwordEditText = dialog.findViewById(R.id.editTextSetPassword);
		d.passwordEditText.setText(d.activity.passwordText.getText());
		dialog.setCancelable(false);
		okButton.setOnClickListener(new PasswordOkListener(d, dialog));
		cancelButton.setOnClickListener(new PasswordCancelListener(d, dialog));
		dialog.setOnShowListener(new PasswordShowListener(d));
		dialog.show();
	}

}
