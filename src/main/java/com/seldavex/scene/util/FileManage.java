/*
 * Keeps one static libGDX AssetManager that the whole game shares for textures. init swaps in a
 * platform-specific decrypting texture loader; textures requested before init go through the
 * default loader. load blocks until a texture is ready and returns it with linear filtering.
 * loading only queues a texture, leaving the AssetManager's update or finishLoading to complete
 * it, and unload releases a texture by path.
 */
package com.seldavex.scene.util;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.Texture;
import com.game.android.DecryptTextureLoader;
import com.game.desktop.DecryptTextureLoaderDesktop;
import com.game.ios.DecryptTextureLoaderIos;

public class FileManage {


	private static AssetManager assetManager = new AssetManager();
	public static boolean isWebp;
	public static final void clear()
	{
		if(assetManager!=null)
		{
			assetManager.clear();
		}
	}
	public static final AssetManager getAssetManager()
	{
		return assetManager;
	}
	// 按平台设置解密纹理加载器
	public static void init(String code,boolean webp) {
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			// On Android the loader is installed even when code is null or empty. iOS and
			// Desktop need a non-empty code. isWebp is only assigned here, so elsewhere it keeps
			// its prior value.
			assetManager.setLoader(Texture.class, new DecryptTextureLoader(((AndroidApplication) Gdx.app).getAssets(), code));
			
			isWebp=webp;
		} else if (Gdx.app.getType() == Application.ApplicationType.iOS&&code!=null&&!code.equals("")) {
			assetManager.setLoader(Texture.class, new DecryptTextureLoaderIos(code));
		} else if(Gdx.app.getType() == Application.ApplicationType.Desktop&&code!=null&&!code.equals("")){
			assetManager.setLoader(Texture.class, new DecryptTextureLoaderDesktop(code));
		}
	}

	public static final Texture load(String resourcePath) {
		// load keys the asset by the internal FileHandle's path string. loading and unload use the
		// path exactly as passed, so both forms must agree for these methods to refer to the same
		// asset.
		String path = Gdx.files.internal(resourcePath).toString();
		if (!assetManager.isLoaded(path, Texture.class)) {
			TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
			textureParameter.magFilter = Texture.TextureFilter.Linear;
			assetManager.load(path, Texture.class, textureParameter);
			// finishLoading blocks until every queued asset is done, including any queued earlier
			// through loading, not just this one.
			assetManager.finishLoading();
		}
		// The filter is reapplied on every call, including for textures that were already loaded.
		// This forces the min filter to Linear as well, even though the load parameter set only
		// magFilter.
		assetManager.get(path, Texture.class).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return assetManager.get(path, Texture.class);
	}
	public static final void loading(String path) {
		if (!assetManager.isLoaded(path, Texture.class)) {
			TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
			textureParameter.magFilter = Texture.TextureFilter.Linear;
			assetManager.load(path, Texture.class, textureParameter);
		}
	}
	public static final void unload(String path) {
		if(assetManager!=null)
		{
			assetManager.unload(path);
		}
	}

}
