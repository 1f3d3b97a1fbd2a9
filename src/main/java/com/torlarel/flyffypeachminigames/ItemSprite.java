/*
 * Builds a tappable sprite from one of the GameData region lists and adds it to the given scene,
 * in one of two modes. The first constructor makes a one-frame button whose press-then-release
 * calls onRelease. The second makes a two-frame toggle that flips toggled on each release, calls
 * onToggleOn or onToggleOff, and selects frame 1 or 0 with d1. In both modes a press stores the
 * touch point in GameData.touchX/touchY and sets dragging, and the per-frame s0 override cancels
 * the press if that shared point leaves the sprite's box, so a release only counts when the finger
 * stayed on the sprite. Subclasses act by overriding the empty callbacks.
 */
package com.torlarel.flyffypeachminigames;

public class ItemSprite extends d.a.c.a_2
{
	private org.andengine.opengl.c.j.f tiledRegion;
	private d.a.c.h.a_2 sprite;
	private boolean toggled;
	private boolean dragging;
	private GameData gameState;
	private boolean inputEnabled;

	public ItemSprite(d.a.c.f.e scene, final int posX, final int posY, final int width, 
			final int height, final int iconCurrent, final int iconType, final d.a.e.b.b_2 activity)
	{
		// GameData is shared with MainActivity, whose touch handler keeps touchX/touchY current
		// for the s0 check.
		this.gameState = GameData.getInstance();
		this.inputEnabled = true;
		
		// iconType 0, 1 and 2 select textureList, spriteList and effectList. The texture comes
		// from entry 0's a() and the single frame is entry iconCurrent; for example, iconType 1
		// with iconCurrent 5 shows spriteList.get(5).
		if (iconType == 0)
			tiledRegion = new org.andengine.opengl.c.j.f(GameData.getInstance().textureList.get(0).a(),
			        new org.andengine.opengl.c.j.b_2[]{GameData.getInstance().textureList.get(iconCurrent)});
		
		if (iconType == 1)
			tiledRegion = new org.andengine.opengl.c.j.f(GameData.getInstance().spriteList.get(0).a(),
			        new org.andengine.opengl.c.j.b_2[]{GameData.getInstance().spriteList.get(iconCurrent)});
		
		if (iconType == 2)
			tiledRegion = new org.andengine.opengl.c.j.f(GameData.getInstance().effectList.get(0).a(),
			        new org.andengine.opengl.c.j.b_2[]{GameData.getInstance().effectList.get(iconCurrent)});
		
		sprite = new d.a.c.h.a_2(0, 0, tiledRegion, activity.r())
		{
			@Override
			public boolean n(final d.a.d.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				// Touches are ignored unless p0() is true and setInputEnabled has not turned input
				// off, yet the handler returns true in every case.
				if (this.p0() && inputEnabled == true) 
				{
					if (pSceneTouchEvent.f()) 
					{
	
						gameState.touchX = pSceneTouchEvent.d();
						gameState.touchY = pSceneTouchEvent.e();
	
						sprite.C0(0.9f);
						dragging = true;
					}
					// A release without an earlier press on this sprite does nothing, because
					// dragging is still false.
					if (pSceneTouchEvent.h() && dragging) 
					{
						onRelease();
						sprite.C0(1f);
						dragging = false;
					}
				}
				return true;
			}
	
			@Override
			public void s0(
					final float pSecondsElapsed) 
			{
				super.s0(pSecondsElapsed);
				// Cancels the press once the latest touch point leaves the box K..K+N0 by U..U+M0.
				// gameState.touchX/touchY hold that point, and MainActivity.e() updates
				// them on every scene touch.
				if (dragging == true)
					if (gameState.touchX < sprite.K()
							|| gameState.touchX > sprite.K()
							+ sprite.N0()
							|| gameState.touchY < sprite.U()
							|| gameState.touchY > sprite.U()
							+ sprite.M0()) 
					{
						sprite.C0(1f);
						dragging = false;
					}
			}
		};	
		
		// The size is set only when both values are non-zero; a 0 in either keeps the natural size.
		if ((width != 0) && (height != 0))
		{
			sprite.S0(width, height);
		}
		
		sprite.w(posX, posY);
		// D0 receives the sprite's center, computed after S0 so it uses the final size: a 200 by
		// 100 sprite gives 100, 50.
		sprite.D0(sprite.N0()/2, sprite.M0()/2);
		d0(sprite);
		scene.d0(this);
		scene.J0(sprite);
	}

	public ItemSprite(d.a.c.f.e scene, final int posX, final int posY, final int width, 
			final int height, final int iconOff, final int iconOn,
			final int iconType, final d.a.e.b.b_2 activity, boolean initialState)
	{
		this.gameState = GameData.getInstance();
		this.inputEnabled = true;
		// Read by the release handler and by the initial d1 call below, so a true initialState
		// starts on frame 1, the iconOn region.
		this.toggled = initialState;
		
		// The region holds iconOff as frame 0 and iconOn as frame 1, and its texture comes from
		// the iconOff entry's a() rather than from entry 0's.
		if (iconType == 0)
			tiledRegion = new org.andengine.opengl.c.j.f(GameData.getInstance().textureList.get(iconOff).a(),
			        new org.andengine.opengl.c.j.b_2[]{GameData.getInstance().textureList.get(iconOff), GameData.getInstance().textureList.get(iconOn)});
		
		if (iconType == 1)
			tiledRegion = new org.andengine.opengl.c.j.f(GameData.getInstance().spriteList.get(iconOff).a(),
			        new org.andengine.opengl.c.j.b_2[]{GameData.getInstance().spriteList.get(iconOff), GameData.getInstance().spriteList.get(iconOn)});
		
		sprite = new d.a.c.h.a_2(0, 0, tiledRegion, activity.r())
		{
			@Override
			public boolean n(final d.a.d.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				if (this.p0() && inputEnabled == true) 
				{
					if (pSceneTouchEvent.f()) 
					{
	
						gameState.touchX = pSceneTouchEvent.d();
						gameState.touchY = pSceneTouchEvent.e();
	
						sprite.C0(0.9f);
						dragging = true;
					}
					if (pSceneTouchEvent.h() && dragging) 
					{
						dragging = false;
						sprite.C0(1f);
						// The callback runs before d1 selects the new frame.
						toggled = !toggled;
						
						if (toggled == true)
						{
							onToggleOn();
							sprite.d1(1);
						}
						else
						{
							onToggleOff();
							sprite.d1(0);
						}
					}
				}
				return true;
			}
	
			@Override
			public void s0(
					final float pSecondsElapsed) 
			{
				super.s0(pSecondsElapsed);
				if (dragging == true)
					if (gameState.touchX < sprite.K()
							|| gameState.touchX > sprite.K()
							+ sprite.N0()
							|| gameState.touchY < sprite.U()
							|| gameState.touchY > sprite.U()
							+ sprite.M0()) 
					{
						dragging = false;
						sprite.C0(1f);
					}
			}
		};	
		
		if (toggled == true)
		{
			sprite.d1(1);
		}
		else
		{
			sprite.d1(0);
		}
		
		if ((width != 0) && (height != 0))
		{
			sprite.S0(width, height);
		}
		
		sprite.w(posX, posY);
		sprite.D0(sprite.N0()/2, sprite.M0()/2);
	
		scene.d0(sprite);
		scene.J0(sprite);
	}

	/**
	 * Forwarded to the inner sprite, which carries the frames and the touch handler.
	 */
	@Override
	public void E0(boolean pEnable)
 	{
		if (sprite != null)
			sprite.E0(pEnable);
	}
		
	public float getSpriteHeight()
	{
		return sprite.M0();
	}
	
	public d.a.c.h.a_2 getSprite()
	{
		return sprite;
	}
	
	public float getSpriteWidth()
	{
		return sprite.N0();
	}
	
	public void onRelease() 
	{
	}
	
	public void onToggleOff() 
	{
	}
	
	public void onToggleOn() 
	{
	}
	
	/**
	 * Can be switched at any time. While input is off, a press already under way can no longer
	 * complete, though s0 still clears it once the point leaves the box.
	 */
	public void setInputEnabled(boolean input)
	{
		inputEnabled = input;
	}
}
