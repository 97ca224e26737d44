package com.sydavan.gdx.psd;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeGroup;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre> 
 * PSD管理工具.
 * 
 * </pre>
 */
public class PsdUtils {

	/**
	 * Static registries are shared by every PsdUI and matched by exact layer name during its
	 * constructor, so register names before building the UI.
	 */
	private static ArrayList<String> ignoreList = new ArrayList<String>();
	private static ArrayList<String> ignoreChildrenList = new ArrayList<String>();
	private static ArrayList<String> ignoreScale = new ArrayList<String>();

	private static ArrayList<String> buttonStrings = new ArrayList<String>();

	private static HashMap<String, Class<?>> actorClazzHashMap = new HashMap<String, Class<?>>();
	private static HashMap<String, LeLableInfo> lableHashMap = new HashMap<String, LeLableInfo>();

	/**
	 * <pre> 
	 * 设置为按钮列表.
	 * 
	 * 表名此名字的对象，作为按钮的方式来创建,可以添加多个配
	 * @param name 目标名
	 * 
	 * </pre>
	 */
	public static void ToButton(String... name) {

		// Repeated names are logged and not added again.
		for (String str : name) {
			if (!buttonStrings.contains(str)) {
				buttonStrings.add(str);
			} else {
				DeBug.Log(PsdUtils.class, "按钮列表已包含：" + str);
			}
		}

	}

	/**
	 * <pre> 
	 * 根据指定名称的对象配置标签信息.
	 * 获取标签对象管理者 
	 * 
	 * @param name 对象名
	 * @param labelStyle 标签格式
	 * </pre>
	 */
	public static LeLableInfo ToLable(String name, Label.LabelStyle labelStyle) {
		// A second call for the same name replaces the earlier settings. The returned object lets
		// align and text be chained.
		LeLableInfo info = new LeLableInfo();
		info.setLabelStyle(labelStyle);
		lableHashMap.put(name, info);
		return info;
	}

	/**
	 * <pre> 
	 * 为目标对象指定类.
	 * 
	 * 为目标对象指定类(Actor)。
	 * 实例化时将生成相应的对应类并加载到相应的位置。
	 * 注意：此类必须要与资源(实例对象)对应起来
	 * 目标将会被在相应位置添加
	 * @param name 目标对象
	 * @param clazz 对应的类 
	 * 
	 * </pre>
	 */
	public static Class<?> ToSpecifyActorClass(String name, Class<?> clazz) {
		// Children of this layer are skipped when a PsdUI builds. PsdUI builds Group subclasses
		// with no arguments and LeActor subclasses with a Texture.
		ignoreChildren(name);

		actorClazzHashMap.put(name, clazz);
		return clazz;
	}

	/**
	 * 获取按钮
	 * 
	 * @param actor
	 * @param name
	 * @return
	 */
	public static LeButton getButton(LeGroup actor, String name) {
		// Throws ClassCastException if the found actor is not a LeButton.
		return (LeButton) actor.findActor(name);
	}

	public static ArrayList<Actor> getButtons(LeGroup actors, String name) {
		return actors.findActors(name);
	}

	/**
	 * <pre> 
	 * 忽略删除对象的名单.
	 * 自动将名字填入list当中
	 * 
	 * </pre>
	 */
	public static void ignoreActor(String... name) {
		for (String str : name) {
			if (!ignoreList.contains(str)) {
				ignoreList.add(str);
			} else {
				DeBug.Log(PsdUtils.class, "忽略列表已包含：" + str);
			}
		}
	}

	/**
	 * <pre> 
	 * 设置忽略其子对象的目标名单.
	 * 自动将名字填入list当中
	 * 
	 * </pre>
	 */
	public static void ignoreChildren(String... name) {
		for (String str : name) {
			if (!ignoreChildrenList.contains(str)) {
				ignoreChildrenList.add(str);
			} else {
				DeBug.Log(PsdUtils.class, "忽略列表已包含：" + str);
			}
		}
	}

	/**
	 * <pre> 
	 * 忽略缩放.
	 * 自动将名字填入忽略缩放list当中
	 * 
	 * </pre>
	 */
	public static void ignoreScale(String... name) {
		for (String str : name) {
			if (!ignoreScale.contains(str)) {
				ignoreScale.add(str);
			} else {
				DeBug.Log(PsdUtils.class, "忽略缩放列表已包含：" + str);
			}
		}
	}

	/**
	 * <pre> 
	 * 判定name是否在预定的按钮列表中.
	 * 
	 * @param name 目标对象名
	 * @returns
	 * </pre>
	 */
	public static boolean isButton(String name) {
		return buttonStrings.contains(name);
	}

	/**
	 * <pre> 
	 * 判定name是否忽略目标.
	 * 
	 * @param name 目标对象名
	 * @returns
	 * </pre>
	 */
	public static boolean isIgnore(String name) {
		return ignoreList.contains(name);
	}
	
	/**
	 * <pre> 
	 * 判定name是否忽略目标children.
	 * 
	 * @param name 目标对象名
	 * @returns
	 * </pre>
	 */
	public static boolean isIgnoreChildren(String name) {
		return ignoreChildrenList.contains(name);
	}
	
	/**
	 * <pre> 
	 * 判定name是否忽略缩放.
	 * 
	 * @param name 目标对象名
	 * @returns
	 * </pre>
	 */
	public static boolean isIgnoreScale(String name) {
		return ignoreScale.contains(name);
	}
	
	/**
	 * <pre> 
	 * 判定name是否预定的标签列表中.
	 * 
	 * @param name 目标对象名
	 * @returns
	 * </pre>
	 */
	public static boolean isLable(String name) {
		return lableHashMap.containsKey(name);
	}
	
	/**
	 * <pre> 
	 * 获取name对应的指定类.
	 * 
	 * @param name 目标对象名
	 * @returns 未指定时为null
	 * </pre>
	 */
	public static Class<?> isSpecifyActor(String name) {
		return actorClazzHashMap.get(name);
	}
	
	/**
	 * 返回指定名称的标签信息
	 * 
	 * @param name
	 * @return
	 */
	public static LeLableInfo lableLeLableInfo(String name) {
		return lableHashMap.get(name);
	}
	
	/**
	 * <pre> 
	 * 加载PSD类型的资源.
	 * 加载
	 * </pre>
	 */
	public static void loadPSDResource(String name) {
		// Preloads textures for every layer of the document; a parse error is printed and
		// swallowed.
		String json = Gdx.files.internal(LeApplicationConfiguration.psonPath + name + "").readString("utf-8");
		try {
			PsdUtils.parseJSON(json, new PSDInfoListener() {
				
				@Override
				public void doSomething(Info info) {
					loadTexture(info.name);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * <pre> 
	 * 加载纹理.
	 * 
	 * @params
	 * @returns
	 * </pre>
	 */
	public static Texture loadTexture(String key) {
		Texture texture = null;
		// These are substring tests: any name containing ".psd", "group" or "fnt" is skipped and
		// gives null.
		if(key.contains(".psd") || key.contains("group")  || key.contains("fnt"))
			return texture;

		// Tries .png first; any failure falls back to .jpg, whose failure propagates.
		try {
			String string = key + ".png";
			texture = Tools.loadTexture(string);//初始化时就加载了
		} catch (Exception e) {
			String string = key + ".jpg";
			texture = Tools.loadTexture(string);//初始化时就加载了
		}
		return texture;
	}

	/**
	 * 解析JSON
	 * 
	 * @param json
	 * @param listener
	 * @throws JSONException
	 */
	public static void parseJSON(String json, PSDInfoListener listener) throws JSONException {
		// Expects an object whose "rations" array holds one entry per layer, with height read from
		// the key "hight". Entries reach the listener in array order, and null entries are
		// skipped.
		JSONObject object = new JSONObject(json);
		JSONArray array = object.getJSONArray("rations");
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			if (o == null)
				continue;

			Info info = new Info();

			info.width = o.getInt("width");
			info.height = o.getInt("hight");
			info.x = o.getInt("x");
			info.y = o.getInt("y");

			info.name = o.getString("name");
			info.layerType = o.getString("layerType");
			info.parent = o.getString("parent");
			info.index = o.getInt("index");
			info.parentIndex = o.getInt("parentIndex");
			listener.doSomething(info);
		}
	}

	/**
	 * 判定name是否已指定类
	 * 
	 * @param name
	 * @return
	 */
	public static boolean specifyActorClass(String name) {
		return actorClazzHashMap.containsKey(name);
	}
	
	public interface PSDInfoListener {
		public void doSomething(Info info);
	}

}
