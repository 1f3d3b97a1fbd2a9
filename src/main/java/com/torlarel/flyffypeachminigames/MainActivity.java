/*
 * Extends the activity base class b_2 and connects its overridden callbacks to the shared GameData
 * singleton, the AdManager and the SceneManager. f() fills GameData's preferences name and version
 * fields and returns engineOptions with a PORTRAIT_FIXED 600 by 1024 camera. g() loads three
 * texture atlases and their frame lists into GameData's textureList, spriteList and effectList,
 * then loads fonts, sounds and saved data, and only then creates sceneManager, which b() and c()
 * rely on. A() builds the layout with the game view and the banner on top and starts loading both
 * kinds of ad. e() copies every scene touch into GameData, and the lifecycle overrides pause,
 * resume and destroy the banner and clear the region lists.
 */
package com.torlarel.flyffypeachminigames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.IOException;

public class MainActivity extends d.a.e.b.b_2 implements d.a.c.f.c_2 
{
	private final String material0Name = "material0";
	private final String material1Name = "material1";
	private final String material2Name = "material2";
	
	/**
	 * Holds 45 strictly ascending thresholds, the same count as itemNames.
	 */
	public static final int scoreThresholds[] = { 
		30,
		75,
		140,
		180,
		230,
		290,
		380,
		480,
		580,
		690,
		790,
		950,
		1100,
		1250,
		1400,
		1550,
		1700,
		1850,
		2000,
		2150,
		2300,
		2450,
		2600,
		2750,
		2900,
		3050,
		3200,
		3350,
		3500,
		3650,
		3800,
		3950,
		4100,
		4250,
		4400,
		4550,
		4700,
		4850,
		5000,
		5150,
		5300,
		5450,
		5600,
		5750,
		5900
	};
	
	/**
	 * Always equals the last threshold, 5900 for the table as given, so appending a larger entry
	 * raises it with no other change.
	 */
	public static final int maxScore = scoreThresholds[scoreThresholds.length - 1];	
	
	static final String[] itemNames = { 
		"Beach BG",
		"Beach Item",
		"Purple Cap",
		"White Shades",
		"Blue Soda BG",
		"Fall BG",
		"Peach Orange Eyes",
		"Orange Scarf",
		"Light Purple BG",
		"Lemon Green BG",
		"Pink Hat",
		"Pilot Glasses",
		"Halloween BG",
		"Magic BG",
		"Pumpkin Item",
		"Red Scarf",
		"Yellow Eyes",
		"Blue Green Eyes",
		"Pink Shades",
		"Lucky Green BG",
		"Green Eyes",
		"Lucky Hat",
		"Green Scarf",
		"Sakura BG",
		"Orange Shades",
		"Teal Eyes",
		"Royal BG",
		"Crown",
		"Pillow Item",
		"Red Eyes",
		"Green Shades",
		"Lemon Soda BG",
		"Peach Soda BG",
		"Dark Shades",
		"Pink Scarf",
		"Heart Shades",
		"Valentines Item",
		"Rainbow Eyes",
		"Teal Shades",
		"Rainbow BG",
		"Pink Soda BG",
		"Vintage Shades",
		"Cat Ears",
		"Vintage Teal Shades",
		"Nephrite Eyes"
	};
	

	private GameData gameState = GameData.getInstance();
	private DebugLog logger = DebugLog.getInstance();

    private org.andengine.opengl.c.h.c.a_2 mainTexture;
    private org.andengine.opengl.c.h.c.a_2 itemTexture;
    private org.andengine.opengl.c.h.c.a_2 eyesTexture;
    private org.andengine.opengl.c.h.c.a_2 fontTexture;
    private org.andengine.opengl.c.j.d_2 material0Region;
    private org.andengine.opengl.c.j.d_2 material1Region;
    private org.andengine.opengl.c.j.d_2 material2Region;
    
    private FrameList frameList0 = new FrameList();
    private FrameList frameList1 = new FrameList();
    private FrameList frameList2 = new FrameList();
    
    private d.a.b.b.a_2 camera;
    private SceneManager sceneManager;
    
    private AdManager adManager;

    
    private SaveManager saveManager;
    
    /**
     * Returns 0 when the package lookup fails, so a versionCode of 0 in GameData means the version
     * could not be read.
     */
    private int getVersionCode() 
	{
	    int v = 0;
	    try 
	    {
	        v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
	    } 
	    catch (PackageManager.NameNotFoundException e) 
	    {
	        
	    }
	    return v;
	}
	
	/**
	 * Returns null when the lookup fails, after logging the message; getVersionCode returns 0
	 * silently in the same case.
	 */
	private String getVersionName() 
	{
		String versionName = null;	
	    try 
	    {
	        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
	    } 
	    catch (PackageManager.NameNotFoundException e) 
	    {
	     	logger.log(e.getMessage());
	    }
	    return versionName;
	}
	
		
	@Override
	protected void A()
	{
		logDebug("onSetContentView", 0);
		// The AdManager constructor configures the SDK and creates the hidden banner view, so
		// getAdView below is non-null.
		adManager = new AdManager(this);

        final FrameLayout frameLayout = new FrameLayout(this);

        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        final FrameLayout.LayoutParams admobParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER);
        
        // The game view is created and handed b before it is added. It goes into the FrameLayout
        // first, so the banner added after it is drawn on top, at the top center.
        this.d_4 = new org.andengine.opengl.e.d_2(this);

        this.d_4.b(this.b, this);

        final RelativeLayout.LayoutParams gameViewParams = new RelativeLayout.LayoutParams(this.m());
        frameLayout.addView(this.d_4, gameViewParams);
        
		frameLayout.addView(adManager.getAdView(), admobParams);

		// The banner loads while still invisible and appears only when showBanner is called.
		adManager.loadBanner();
        
        this.setContentView(frameLayout, frameLayoutLayoutParams);

		// The first interstitial starts loading once the content view is set, so one may be ready
		// by the first checkInterstitialReward.
		adManager.loadInterstitial();

	}

	public void hideAds()
	{
		adManager.hideBanner();
	}	
	
	public void preloadInterstitial()
	{	
		adManager.preloadInterstitial();
	}
	
	public void showBanner()
	{
		adManager.showBanner();
	}
	

	/**
	 * Shows an interstitial once playTime is above 50 seconds and resets it to 0, so the next show
	 * needs 50 more seconds of play.
	 */
	public void checkInterstitialReward()
	{
		if (gameState.playTime > 50)
		{
			// playTime is reset even when no interstitial is loaded yet; in that case
			// showInterstitialWhenReady only starts a load, and the next attempt waits for another
			// 50 seconds of play.
			gameState.playTime = 0;
			adManager.showInterstitialWhenReady();
		}
	}	
	
	@Override
	public void b(d.a.e.a_2.b_2 pOnCreateSceneCallback) throws Exception 
	{
		// Needs g() to have run first, since sceneManager is only assigned at the end of g().
		pOnCreateSceneCallback.a(sceneManager.getScene());
	}

	@Override
	public void c(d.a.c.f.e pScene, d.a.e.a_2.c_2 pOnPopulateSceneCallback)
			throws Exception 
	{
		
		// The object built with 0.7f and the inner callback is handed to b.A. The setup below runs
		// when that callback fires, not during c() itself.
		this.b.A(new d.a.b.c.f.b_2(0.7f, new d.a.b.c.f.a_2() 
		{
			@Override
			public void a(d.a.b.c.f.b_2 pSplashScene) 
			{
				
				// b.I receives the splash object first. The scene manager is then set up in this
				// fixed order, and MENU is shown only after every setup call.
				MainActivity.this.b.I(pSplashScene);
				
				sceneManager.setupSounds();	
				sceneManager.setupTextures();
				sceneManager.setupScenes();
				sceneManager.setupFonts();					
				sceneManager.setupEffects();
				sceneManager.setupInput();
				sceneManager.showScene(SceneManager.Scene.MENU);
				
				GameData.getInstance().music.h();
				GameData.getInstance().music.i(true);
				
				// load piano sounds
				for (int i = 9; i <= 29; i++)
				{
					// Covers a9 to a29, 21 files, stored in gameState.pianoNotes slots 9 to 29.
					// Each file has its own try, so a failing file leaves only its own slot unset.
					try 
					{
						gameState.pianoNotes[i] = d.a.a.g.b_2.a(MainActivity.this.b.j(), MainActivity.this,
						        "sfx/piano/a" + i + ".mp3");
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
			}
		}));
		// Called right after the object is handed over, without waiting for the inner callback to
		// run.
		pOnPopulateSceneCallback.a();			
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

	}

    /* SETTINGS FOR THE MAIN APPLICATION WINDOW */
	@Override
	public d.a.b.d.b_2 f() 
	{
		// Save preferences filename
		GameData.getInstance().prefsName = getString(R.string.pref_file);
		// These GameData fields are filled each time f() runs; versionCode is 0 and versionName is
		// null when the package lookup fails.
		GameData.getInstance().versionCode = getVersionCode();
		GameData.getInstance().versionName = getVersionName();
		
		// The camera spans 600 by 1024 units from the origin, and the same object is passed to
		// SceneManager in g().
		this.camera = new d.a.b.b.a_2(0, 0, 600, 1024);
		
		final d.a.b.d.b_2 engineOptions = new d.a.b.d.b_2(true, d.a.b.d.e.PORTRAIT_FIXED,
				new d.a.b.d.i.b_2(), this.camera);
		
		final d.a.b.d.a_2 audioOptions = engineOptions.a();
		audioOptions.d(true);
		audioOptions.e(true);
		
		engineOptions.n(d.a.b.d.h.SCREEN_ON);
		
		engineOptions.g().c(true);
		engineOptions.d().c(true);
		
		
		return engineOptions;
	}

	@Override
	public void g(d.a.e.a_2.a_3 pOnCreateResourcesCallback)
			throws Exception 
	{
		// TEXTURE ATLAS
		this.mainTexture = new org.andengine.opengl.c.h.c.a_2(q(), 1024, 1024, org.andengine.opengl.c.f.h);
		// Each of the three 1024 by 1024 atlases gets one PNG region placed at 0,0, and the
		// matching .txt frame list then cuts that region into sub-regions.
		this.material0Region = org.andengine.opengl.c.h.c.b_2.a(this.mainTexture, this, material0Name + ".png",
		                0, 0);

		this.itemTexture = new org.andengine.opengl.c.h.c.a_2(q(), 1024, 1024, org.andengine.opengl.c.f.h);
		this.material1Region = org.andengine.opengl.c.h.c.b_2.a(this.itemTexture, this, material1Name + ".png",
		                0, 0);
		
		this.eyesTexture  = new org.andengine.opengl.c.h.c.a_2(q(), 1024, 1024, org.andengine.opengl.c.f.h);
		this.material2Region = org.andengine.opengl.c.h.c.b_2.a(this.eyesTexture , this, material2Name + ".png",
		                0, 0);
		
		/* TEXTURE OBJECTS */
		this.frameList0.load(this, material0Name + ".txt");
		// Each atlas is passed to b.k().a right after its frame list loads and before its
		// sub-regions are built.
		this.b.k().a(mainTexture);
		
		// 0 build regions from the material0 frames
		for (int i=0; i < frameList0.size(); i++)
		{
			// Regions are appended in frame-list order, so index i of textureList is frame i of
			// material0.txt; ItemSprite reads these lists by iconType 0, 1 and 2.
			Frame currentFrame = frameList0.get(i);	
			GameData.getInstance().textureList.add(new org.andengine.opengl.c.j.d_2(this.material0Region.a(), currentFrame.x, currentFrame.y, currentFrame.width, currentFrame.height));
		}		
		
		this.frameList1.load(this, material1Name + ".txt");	
		this.b.k().a(itemTexture);
	
		// 1 build regions from the material1 frames
		for (int i=0; i < frameList1.size(); i++)
		{
			Frame currentFrame = frameList1.get(i);	
			GameData.getInstance().spriteList.add(new org.andengine.opengl.c.j.d_2(this.material1Region.a(), currentFrame.x, currentFrame.y, currentFrame.width, currentFrame.height));
		}	
		
		this.frameList2.load(this, material2Name + ".txt");	
		this.b.k().a(this.eyesTexture);
	
		// 2 build regions from the material2 frames
		for (int i=0; i < frameList2.size(); i++)
		{
			Frame currentFrame = frameList2.get(i);	
			GameData.getInstance().effectList.add(new org.andengine.opengl.c.j.d_2(this.material2Region.a(), currentFrame.x, currentFrame.y, currentFrame.width, currentFrame.height));
		}
		
		// The three whole-image regions are needed only for their a() while the sub-regions are
		// built, so the references are dropped here.
		this.material0Region = null;
		this.material1Region = null;
		this.material2Region = null;
		
		// fonts
		gameState.font = org.andengine.opengl.a.b_2.a(this.b.f(), this.b.k(), 512, 512, org.andengine.opengl.c.f.g, this.getAssets(),
                "kronika.ttf", 43, true, d.a.f.i.a_2.p);
		gameState.font.k();
		
		// A 256x256 atlas for the size-48 font, built from the same kronika.ttf as the size-43
		// font.
		this.fontTexture = new org.andengine.opengl.c.h.c.a_2(q(), 256, 256, org.andengine.opengl.c.f.h);
		final Typeface fontFace = Typeface.createFromAsset(getAssets(), "kronika.ttf");
		gameState.strokeFont = new org.andengine.opengl.a.g(this.b.f(), this.fontTexture, fontFace, 48, true, d.a.f.i.a_2.g, 2, new d.a.f.i.a_2(0.98f, 0.43f, 0.87f));
		gameState.strokeFont.k();
		
		// sound effects and music
		try 
		{
			// All these sounds share one try. An IOException stops at the failing file, every
			// field assigned after it in this block stays unset, and the error is only logged.
			gameState.tapSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/sfx_blip.wav");
			gameState.towerSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/sfx_hit.mp3");
			gameState.nomChuSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/sfx_wing.mp3");
			gameState.pianoSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/sfx_point.mp3");
			gameState.powerupSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/sfx_powerup.wav");
			gameState.ambientSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/sfx_cry.mp3");
			gameState.gameOverSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/sfx_cash.mp3");					
			// background music
			gameState.music  = d.a.a.f.b_2.a(this.b.g(), this, "sfx/sfx_music.mp3");

			gameState.clickSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/ice.ogg");

			gameState.perfectSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/perfect.mp3");
			gameState.throwBombSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/throw_bomb.mp3");
			gameState.throwCakeSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/throw_cake.mp3");
			gameState.bombExplodeSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/bomb_explode.mp3");
			gameState.eatCakeSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/eat_cake.mp3");
			gameState.cakeMissedSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/cake_missed.mp3");
			gameState.scoreTickSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/click_2.wav");			
			gameState.scoreTotalSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/sound_double_click.mp3");
			gameState.timeBonusSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/clock.mp3");	
			gameState.bonusSound = d.a.a.g.b_2.a(this.b.j(), this, "sfx/coin.mp3");		
		} 
		catch (final IOException e) 
		{
			DebugLog.getInstance().log("probleea ar skanju " + e);
		}
		
		// SaveManager is built and loaded before SceneManager, which receives it in its
		// constructor.
		this.saveManager = new SaveManager(this);
		this.saveManager.load(this);
		
		this.sceneManager = new SceneManager(this, this.b, this.camera, this.saveManager);

		// Called last, after sceneManager exists.
		pOnCreateResourcesCallback.a();		
			
	}


	@Override
	public boolean e(d.a.c.f.e pScene, d.a.d.b.a_2 pSceneTouchEvent) 
	{	
		// touchAction is reset to "none" on every event. Action 1 sets "up", 2 "move" and 0 "down";
		// any other code keeps "none". The touch coordinates go to touchX/touchY, which
		// ItemSprite reads.
		gameState.touchAction = "none";
		// Every event overwrites touchX/touchY, including events that did not start on an
		// ItemSprite.
		gameState.touchX = pSceneTouchEvent.d();
		gameState.touchY = pSceneTouchEvent.e();	
		
		// action 1: up
		if (pSceneTouchEvent.a() == 1) 
		{		
			gameState.touchAction = "up";
		}
		
		// action 2: move
		if (pSceneTouchEvent.a() == 2) 
		{
			gameState.touchAction = "move";
		}	
		// action 0: down
		if (pSceneTouchEvent.a() == 0) 
		{
			gameState.touchAction = "down";
		}
		return false;
	}
	
    @Override
    protected Dialog onCreateDialog(int id) {
     // Cases 1 and 2 each build and show their dialog here, then leave the switch and return
     // whatever super.onCreateDialog gives for that id; other ids go straight to the super call.
     switch(id)
     {
     case 1:
     {
                 final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Rewards");
                    builder.setMessage("Item is now available for Fluffy Bubble Live Wallpaper!");
                    builder.setCancelable(true);
                    builder.setPositiveButton("OK", new RewardDismissListener());
                 final AlertDialog alert = builder.create();
                 alert.show();
                 break;
     }
     case 2:
     {
                 final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Info");
                    builder.setMessage("Fluffy Bubble Live Wallpaper is already installed!");
                    builder.setCancelable(true);
                    builder.setPositiveButton("OK", new InfoDismissListener());
                 final AlertDialog lwpInstalled = builder.create();
                 lwpInstalled.show();
                 break;
     }
     }

     return super.onCreateDialog(id);
    }
    
    private final class InfoDismissListener implements DialogInterface.OnClickListener 
    {
 	   @Override
 	   public void onClick(final DialogInterface dialog, final int which) 
 	   {
 		   dialog.dismiss();
 	   }
 	}
    
    private final class RewardDismissListener implements DialogInterface.OnClickListener 
    {
 	   @Override
 	   public void onClick(final DialogInterface dialog, final int which) 
 	   {
 		   dialog.dismiss();
 	   }
 	}
    
	@Override
	public void onDestroy()
	{
		// The banner is destroyed before super.onDestroy runs.
		adManager.destroyBanner();
		super.onDestroy();
        // These lists live in the GameData singleton, which outlives this activity. Clearing them
        // keeps a later g() from appending after old entries and shifting every index.
        GameData.getInstance().textureList.clear();
        this.frameList0.clear();
        GameData.getInstance().spriteList.clear();
        this.frameList1.clear();
        GameData.getInstance().effectList.clear();
        this.frameList2.clear();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the back key reaches goBack. A NullPointerException from it is logged rather than
		// thrown, and false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK)  
		{
			try 
			{
				sceneManager.goBack();               

			} 
			catch (NullPointerException onErr) 
			{
				DebugLog.getInstance().log("The current scene is null" + onErr);

			} 
		}
		return false; 
	} 

	@Override
	public void onPause() 
	{
		// The banner pauses before super.onPause runs, and it resumes after super.onResume.
		adManager.pauseBanner();
		super.onPause();
		// n().g().e receives 0.0f on every pause, but 1.0f on resume only when soundSetting is 1;
		// any other setting keeps the 0.0f from the pause.
		this.n().g().e(0.0f);
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		adManager.resumeBanner();
		
		if (gameState.soundSetting == 1) 
			this.n().g().e(1.0f);
	}
	
	@Override
	public synchronized void z() 
	{
		// super.z() runs only once the field b is set; before that, the call does nothing.
		if (this.b != null) 
		{
			super.z();
		}
	}	
	
	private void logDebug(CharSequence sequence, int level)
	{
	}	
}
