/*
 * Looks up Android resource ids at runtime by name. Each method fixes the resource type and
 * searches the app's own package. getIdentifier returns 0 when no resource of that name and type
 * exists, so 0 means not found.
 */
package sdk.game.shaw.utils;

import android.content.Context;

public class ResourceUtil {

	public static int getColorId(Context context, String id) {
		return context.getResources().getIdentifier(id, "color", context.getPackageName());
	}

	/**
	 * For example, getDrawableId(context, "icon") yields the same value as R.drawable.icon.
	 */
	public static int getDrawableId(Context context, String id) {
		return context.getResources().getIdentifier(id, "drawable", context.getPackageName());
	}

	public static int getId(Context context, String id) {
		return context.getResources().getIdentifier(id, "id", context.getPackageName());
	}

	public static int getLayoutId(Context context, String id) {
		return context.getResources().getIdentifier(id, "layout", context.getPackageName());
	}

	public static int getRawId(Context context, String id) {
		return context.getResources().getIdentifier(id, "raw", context.getPackageName());
	}


	public static int getStringId(Context context, String id) {
		return context.getResources().getIdentifier(id, "string", context.getPackageName());
	}

	public static int getStyleId(Context context, String id) {
		return context.getResources().getIdentifier(id, "style", context.getPackageName());
	}
}
