/*
 * Diamond shop dialog built from BuyDiamond.pson. initialize keeps a "hot" label shaking and shows
 * the no-ads line only when getNoAD is false. initializeEvent wires one purchase button per
 * Constants.diamonds entry to Pay.pay, and a successful payment shows the ToastDiamond group. The
 * static reviveToThis flag picks a sideways slide instead of the TV effect.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.Pay;
import sdk.game.shaw.able.Payable;

public class BuyDiamond extends PsdUISecondaryUI
{
	public BuyDiamond()
	{
		super("BuyDiamond.pson");
		setOrigin(Align.center);
	}

	@Override
	public void initialize()
	{
		Actor actor = findActor("textHot");
		actor.setOrigin(Align.center);
		// Repeats a shake followed by a 0.5 second pause, forever.
		actor.addAction(Actions.forever(
			Actions.sequence(LeFixedActions.shake(15, 0.05F), Actions.delay(0.5F))
			)
		);
		findActor("text3NoAD").setVisible(!UserData.getInstance().getNoAD());
	}

	@Override
	public void initializeEvent()
	{
		getButton("btnClose").click(new Runnable(){
				@Override
				public void run()
				{
					hiddenOwn(true);
				}});
		for (int i = 0;i < Constants.diamonds.length; i++)
		{
			// Button i (groupBtnBuyDiamond0, 1, ...) pays for item i; copying i to a final local
			// lets the callback capture it.
			final int id = i;
			getButton("groupBtnBuyDiamond" + i).click(new Runnable()
				{
					@Override
					public void run()
					{
						Pay.pay(id, new Payable.PayResultsListening()
							{
								@Override
								public void payOk(int payId)
								{
									// setPay(0) is used for its return value. Below 3, the banner
									// is hidden while the toast plays and shown again when it
									// ends; at 3 or more, neither call is made.
									if (!(UserData.getInstance().setPay(0.0D) >= 3.0F))
									{
										OpenGame.hideBanner();
									}
									ToastDiamond td = (ToastDiamond) findActor("groupToast");
									td.setValue(payId);
									td.show(true, new Runnable()
									{
										@Override
										public void run()
										{
											if (UserData.getInstance().setPay(0D) < 3)
											{
												OpenGame.showBanner();
											}
										}
									});
								}
								@Override
								public void payFail(int payId)
								{}
							});
					}
				});
		}
	}

	public static boolean reviveToThis = false;

	@Override
	public Action initializeHiddenAction(Action modifiable)
	{
		// The flag is cleared after the hide action is built, so it governs one show and the hide
		// that follows it.
		Action hid = reviveToThis ? Actions.sequence(Actions.moveBy(getWidth(), 0, 0.2F, Interpolation.swing)): LeFixedActions.turnOffTheTV(null);
		reviveToThis = false;
		return hid;
	}

	@Override
	public Action initializeShowAction(Action modifiable)
	{
		setPosition(0, 0);
		Action show = reviveToThis ? 
			Actions.sequence(
				Actions.moveBy(getWidth(), 0),
				Actions.scaleTo(1.00F, 1.00F),
				Actions.moveBy(-getWidth(), 0, 0.2F, Interpolation.swing)
			):
			LeFixedActions.turnOnTheTV();
		return show;
	}

	@Override
	public void show()
	{
		findActor("groupToast").setVisible(false);
		super.show();
	}

	@Override
	public void statementUI()
	{
		// Mapping groupToast to ToastDiamond is what lets payOk cast the found actor.
		PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
	}
}
