package com.sydavan.gdx.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.seldavex.scene.util.FileManage;
import com.sydavan.gdx.scene2d.LeButton;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Static helpers for loading images, building instances by reflection and measuring actors.
 */
public class Tools {

	public static Texture loadTexture(String path) {
		return FileManage.load(path);
	}

	public static TextureRegionDrawable loadDrawable(String path) {
		return new TextureRegionDrawable(new TextureRegion(loadTexture(path)));
	}

	/**
	 * Calls the first public constructor whose parameter types accept args; a null argument fits
	 * any object parameter. A null class gives null (e.g. a cell id with no prop class).
	 */
	@SuppressWarnings("unchecked")
	public static <T> T newInstance(Class<? extends T> cls, Object... args) {
		if (cls == null) return null;
		for (Constructor<?> constructor : cls.getConstructors()) {
			Class<?>[] types = constructor.getParameterTypes();
			boolean match = types.length == args.length;
			for (int i = 0; match && i < types.length; i++) {
				match = args[i] == null ? !types[i].isPrimitive() : types[i].isInstance(args[i]);
			}
			if (match) {
				try {
					return (T) constructor.newInstance(args);
				} catch (Exception e) {
					throw new GdxRuntimeException("Can't create " + cls.getName(), e);
				}
			}
		}
		throw new GdxRuntimeException("No constructor of " + cls.getName() + " fits the arguments");
	}

	/** True when cls is target or a subclass of it. */
	public static boolean targetClass(Class<?> cls, Class<?> target) {
		return target.isAssignableFrom(cls);
	}

	/**
	 * Cuts the longer side of the texture into count equal pieces, left to right for a wide
	 * texture, otherwise top to bottom.
	 */
	public static TextureRegion[] split(Texture texture, int count) {
		boolean wide = texture.getWidth() > texture.getHeight();
		int width = wide ? texture.getWidth() / count : texture.getWidth();
		int height = wide ? texture.getHeight() : texture.getHeight() / count;
		TextureRegion[] regions = new TextureRegion[count];
		for (int i = 0; i < count; i++) {
			regions[i] = new TextureRegion(texture, wide ? i * width : 0, wide ? 0 : i * height, width, height);
		}
		return regions;
	}

	public static Rectangle groupMaxSize(Group group) {
		return groupMaxSize(group, true);
	}

	/**
	 * The box around the group's children in the group's coordinates; with scale the children's
	 * scale counts toward their size.
	 */
	public static Rectangle groupMaxSize(Group group, boolean scale) {
		Array<Actor> children = group.getChildren();
		if (children.size == 0) return new Rectangle();
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (Actor actor : children) {
			minX = Math.min(minX, actor.getX());
			minY = Math.min(minY, actor.getY());
			maxX = Math.max(maxX, actor.getX() + actor.getWidth() * (scale ? actor.getScaleX() : 1));
			maxY = Math.max(maxY, actor.getY() + actor.getHeight() * (scale ? actor.getScaleY() : 1));
		}
		return new Rectangle(minX, minY, maxX - minX, maxY - minY);
	}

	/** The actor's bottom-left corner in stage coordinates. */
	public static Vector2 getActorStageVector2(Actor actor) {
		return actor.localToStageCoordinates(new Vector2());
	}

	/** Puts the centre of actor on the centre of target. */
	public static void setCenter(Actor target, Actor actor) {
		Vector2 center = target.localToStageCoordinates(new Vector2(target.getWidth() * 0.5f, target.getHeight() * 0.5f));
		if (actor.getParent() != null) actor.getParent().stageToLocalCoordinates(center);
		actor.setPosition(center.x, center.y, Align.center);
	}

	/** Whether the two actors' boxes overlap on the stage; an actor's own rotation (a spinning gear) is left out. */
	public static boolean isIntersection(Actor actor1, Actor actor2) {
		Vector2 position1 = unrotatedStageVector2(actor1), position2 = unrotatedStageVector2(actor2);
		return new Rectangle(position1.x, position1.y, actor1.getWidth(), actor1.getHeight())
				.overlaps(new Rectangle(position2.x, position2.y, actor2.getWidth(), actor2.getHeight()));
	}

	private static Vector2 unrotatedStageVector2(Actor actor) {
		Vector2 position = new Vector2(actor.getX(), actor.getY());
		return actor.getParent() == null ? position : actor.getParent().localToStageCoordinates(position);
	}

	/** Every descendant of the group, depth first. */
	public static Array<Actor> getGroupAllChildren(Group group) {
		Array<Actor> actors = new Array<Actor>();
		for (Actor actor : group.getChildren()) {
			actors.add(actor);
			if (actor instanceof Group) actors.addAll(getGroupAllChildren((Group) actor));
		}
		return actors;
	}

	/** Releases the press held by every LeButton in the group. */
	public static void cancelLeButtonTouchFocus(Group group) {
		for (Actor actor : getGroupAllChildren(group)) {
			if (actor instanceof LeButton) {
				((LeButton) actor).getClickListener().cancel();
				((LeButton) actor).resetTouch();
			}
		}
	}

	/** Names of the files in the directory, empty when it can't be listed. */
	public static ArrayList<String> getFileNameList(String directory) {
		ArrayList<String> names = new ArrayList<String>();
		File[] files = new File(directory).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) names.add(file.getName());
			}
		}
		return names;
	}

	/** "fnt/win.png" gives "fnt/win"; a path without extension is returned as is. */
	public static String deleteExtension(String path) {
		int dot = path.lastIndexOf('.');
		return dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
	}

	/** Copies every non-null public field of source into target. */
	public static void copyPropertysWithoutNull(Object target, Object source) {
		for (Field field : source.getClass().getFields()) {
			try {
				Object value = field.get(source);
				if (value != null) field.set(target, value);
			} catch (IllegalAccessException e) {
				throw new GdxRuntimeException(e);
			}
		}
	}
}
