package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/**
 * The level's world. Work handed to run while the world steps (contact callbacks) waits until the
 * step is over: it runs before the next frame, or before any later run call.
 */
public class LeBox2DWorld {

	public static World				world;

	private static Array<Runnable>	runnables	= new Array<Runnable>();

	private static Runnable			runQueue	= new Runnable() {
		@Override
		public void run() {
			while (runnables.size > 0) {
				runnables.removeIndex(0).run();
			}
		}
	};

	public static void run(Runnable runnable) {
		if (world.isLocked()) {
			if (runnables.size == 0) Gdx.app.postRunnable(runQueue);
			runnables.add(runnable);
		} else {
			runQueue.run();
			runnable.run();
		}
	}

	/**
	 * Builds the body from the pool, then gives it the info's impulse and spin.
	 */
	public static void createBodies(final BodyInfo bodyInfo) {
		run(new Runnable() {
			@Override
			public void run() {
				Body body = bodyInfo.createBody(world);
				if (bodyInfo.applyForceVector2 != null)
					body.applyLinearImpulse(bodyInfo.applyForceVector2, body.getWorldCenter(), true);
				body.applyAngularImpulse(bodyInfo.angularImpulse, true);
			}
		});
	}

	/**
	 * The body goes back to BodyPool, which destroys it if it has joints or the pool is full.
	 */
	public static void destoryBodies(final Body body) {
		run(new Runnable() {
			@Override
			public void run() {
				BodyPool.free(body);
			}
		});
	}

	public static void freeBodies(Body body) {
		destoryBodies(body);
	}
}
