/*
 * Builds a scene2d group from a layer JSON file. The constructor reads the file, then calls
 * statementUI, parses every entry into an Info and runs initialize and initializeEvent. Each entry
 * becomes an actor chosen in order of precedence: registered class, label, button, folder group,
 * otherwise image. The actor is given its name, bounds and PSD indices, then attached to the root
 * or to the group whose index matches its parent index. Textures come from a packed atlas when
 * usePackTexture is overridden, otherwise from a .png or .jpg file per layer.
 */
package com.sydavan.gdx.psd;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.spine.GameTexture;
import org.json.JSONException;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.able.PsdIndexable;
import com.sydavan.gdx.scene2d.LeActor;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeGroup;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.ScreenStyle;
import com.sydavan.gdx.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre> 
 * PSD控件集合.
 * 自动将操作锁定在自己的imageAtlas，不需要其它配置。
 * </pre>
 */
public abstract class PsdUI extends LeGroupUI {

	String json = "";
	private HashMap<String, Info> infoMap = new HashMap<String, Info>();
	public HashMap<String, String> resouresMap = new HashMap<String, String>();
	float proportion = 1;

	protected String name; //psd的资源名，不带后缀
	GameTexture gameTexture;

	public PsdUI(String name) {
		// Example: a 1080×2272 screen gives min(2272/1136, 1080/768) = min(2, 1.406) = 1.406.
		this.proportion = Math.min(LeApplicationConfiguration.screenhight / 1136f, LeApplicationConfiguration.screenwidth / 768f);
		this.name = name;
		json = Gdx.files.internal(LeApplicationConfiguration.psonPath + name).readString("utf-8");

		if (usePackTexture()) {
			System.out.println("打包的文件名字:     "+packTextureName());
			gameTexture = new GameTexture(packTextureName());
		}

		// These abstract methods run inside the superclass constructor, before the subclass's own
		// field initializers. A subclass field with an initializer would overwrite anything these
		// methods assign to it.
		statementUI(); //1.声明控件

		// The widgets are created here, so initialize and initializeEvent can already look them up
		// by name.
		loadJSON(); //2.加载JSON解析
		initialize(); //3.初始化
		initializeEvent(); //4.绑定事件

	}

	/**
	 * <pre> 
	 * 初始化UI.
	 * 都在这里初始化UI,并添加事件，注意UI关联.
	 * </pre>
	 */
	public abstract void initialize();

	/**
	 * <pre> 
	 * 初始化事件.
	 * 这是最后初始化事件
	 * </pre>
	 */
	public abstract void initializeEvent();

	/**
	 * <pre> 
	 * 加载JSON文件.
	 * </pre>
	 */
	public void loadJSON() {
		try {
			PsdUtils.PSDInfoListener listener = new PsdUtils.PSDInfoListener() {

				@Override
				public void doSomething(Info info) {
					// A later entry with the same name replaces the earlier one in infoMap. The
					// stored Info keeps the parsed values, not any label-adjusted position.
					infoMap.put(info.name, info);
					createWidget(info);
				}
			};
			PsdUtils.parseJSON(json, listener);
		} catch (JSONException e) {
			// On a parse error, the widgets already created stay and the constructor continues
			// with initialize.
			e.printStackTrace();
		}
	}

	/**
	 * <pre> 
	 * 声明UI.
	 * 都在这里声明本UI里面用到的类变量.
	 * </pre>
	 */
	public abstract void statementUI();

	protected boolean usePackTexture() {
		return false;
	}

	protected String packTextureName() {
		return "null";
	}

	/**
	 * 添加到对应的容器里
	 * 
	 * @param actor
	 * @param info
	 */
	private void addToStage(Actor actor, Info info) {

		String parent = info.getParent();
		// A parent name ending in "psd" marks a layer at the document root.
		if (parent.endsWith("psd")) { //添加到根节点
			this.addActor(actor);
		} else {
			// The actor is added to every LeGroup named like the parent whose psdIndex equals the
			// actor's parent index. A parent not yet created, or an actor that isn't PsdIndexable,
			// leaves the actor unattached, so parents must precede children in the JSON.
			ArrayList<Actor> actors = findActors(parent);
			for (Actor act : actors) {
				if (act instanceof LeGroup) { //只操作容器类的物体
					LeGroup group = (LeGroup) act;
					if (actor instanceof PsdIndexable) { //只是操作可用系数索引的类
						if (group.getPsdIndex() == ((PsdIndexable) actor).getParentPsdIndex()) {
							group.addActor(actor);
						}
					}
				}
			}
		}
	}

	/**
	 * 是否制作成为一个按钮
	 * 
	 * @param info
	 * @return
	 */
	private boolean asButton(Info info) {
		String preName = info.getName();
		if (PsdUtils.isButton(preName) || preName.startsWith("btn") || preName.contains("Btn")) {
			// A folder button has no image of its own; its child layers attach to it through
			// addToStage.
			if (info.isFolder()) {
				LeButton leButton = new LeButton();
				createEnd(leButton, info);
			} else {
				LeButton leButton = new LeButton(new TextureRegionDrawable(new TextureRegion(initTextureRegion(preName))));
				createEnd(leButton, info);
				setGeometricScale(leButton);
				leButton.setOrigin(Align.center);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 作为一个组
	 * 
	 * @param info
	 * @return
	 */
	private boolean asGroup(Info info) {
		if (info.isFolder()) {
			LeGroupUI groupUI = new LeGroupUI();
			createEnd(groupUI, info);
			return true;
		}
		return false;
	}

	/**
	 * 图片
	 * 
	 * @param info
	 */
	private void asImage(Info info) {
		LeActor image = new LeActor(initTextureRegion(info.getName()));
		createEnd(image, info);
	}

	/**
	 * 是否作为标签创建
	 * 
	 * @param info
	 * @return true == label
	 */
	private boolean asLabel(Info info) {
		String preName = info.getName();
		if (PsdUtils.isLable(preName)) {

			LeLableInfo lableInfo = PsdUtils.lableLeLableInfo(preName);

			LeLabel label = new LeLabel(lableInfo.text, lableInfo.labelStyle, ScreenStyle.special);

			label.setAlignment(lableInfo.align);

			Info temp = new Info(info);

			// The label's position is derived from the layer rectangle and written into a copy, so
			// the Info in infoMap keeps the layer's coordinates.
			Vector2 vector2 = label.getPosition(new Rectangle(info.x, info.y, info.width, info.height));

			temp.x = vector2.x;
			temp.y = vector2.y;

			createEnd(label, temp);

			label.setFontScale(LeApplicationConfiguration.proportion);

			return true;
		}

		return false;
	}
	
	/**
	 * 加载设置的指定类
	 * 
	 * @param info
	 * @return boolean true == 已指定类
	 */
	private boolean asSpecifyActorClass(Info info) {
		if (PsdUtils.specifyActorClass(info.name)) {
			Actor actor = null;
			// A registered Group subclass is created with no arguments, and a LeActor subclass
			// receives the layer's texture.
			boolean isGroup = Tools.targetClass(PsdUtils.isSpecifyActor(info.name), Group.class);
			boolean isActor = Tools.targetClass(PsdUtils.isSpecifyActor(info.name), LeActor.class);

			if (isGroup) {

				actor = (Actor) Tools.newInstance(PsdUtils.isSpecifyActor(info.name));

			} else {
				if (isActor) {
					Texture texture = initTexture(info.getName());
					actor = (Actor) Tools.newInstance(PsdUtils.isSpecifyActor(info.name), texture);
				}
			}

			createEnd(actor, info);
			return true;
		}
		return false;
	}

	/**
	 * 经过算法，调整Actor的坐标，大小信息。
	 * 
	 * @param info
	 */
	private void changeInfo(Info info) {
		float w = info.width;
		float h = info.height;
		float x = info.x;
		float y = info.y;

		float wt = w * proportion;
		float ht = h * proportion;

		float xt = (x + 0.5f * w) * proportion;
		float yt = (y + 0.5f * h) * proportion;

		info.width = wt;
		info.height = ht;
		info.x = xt - wt * 0.5f;
		info.y = yt - ht * 0.5f;

	}

	/**
	 * 设置Actor的几何数据
	 * 
	 * @param actor
	 */
	private void setGeometricScale(Actor actor) {
	}

	/**
	 * <pre> 
	 * 创建结束操作.
	 * 将每个控件的静态动作或其它动作统一一下，抽出来单独放到每个类完成,把Info信息放入类当中
	 * 创建好的类返回，在小类当中去设置其它信息
	 * </pre>
	 */
	private void createEnd(Object object, Info info) {
		// setInfo must run first, because addToStage matches groups using the parent index that
		// setInfo stores on the actor.
		setInfo(object, info);
		addToStage((Actor) object, info);
	}

	/**
	 * <pre> 
	 * 根据信息生成对应的类.
	 * 具体生成过程，通过信息来调用对应的类
	 * </pre>
	 */
	private void createWidget(Info info) {
		//依次判断是否是指定类、标签、按钮、组，都不是则作为图片类

		if (isIgnore(info))
			return;

		// The root entry sizes and names this group (name without ".psd") and creates no actor.
		if (info.isPSD()) {
			setSize(info.getWidth(), info.getHeight());
			setName(info.getName().replace(".psd", ""));
			return;
		}

		if (asSpecifyActorClass(info))
			return;

		if (asLabel(info)) //创建标签类
			return;

		if (asButton(info))//按钮类
			return;

		if (asGroup(info))//组类
			return;

		asImage(info);//普通图片类
	}

	/**
	 * 初始化纹理 ， 获取外部的 凡是要用到纹理的类 都在这里初始化
	 * 
	 * @param name
	 * @return
	 */
	private Texture initTexture(String name) {
		//png 如果没有png后缀名得都是jpg后缀名吧
		Texture texture = null;
		try {
			// A .png is tried first. If loading throws, the .jpg is loaded instead, and
			// resouresMap records which file was used.
			String string = name + ".png";
			texture = Tools.loadTexture(string);
			resouresMap.put(name, string);
		} catch (Exception e) {
			String string = name + ".jpg";
			texture = Tools.loadTexture(string);
			resouresMap.put(name, string);
		}
		return texture;
	}

	/**
	 * <pre> 
	 * 初始化纹理.
	 * 凡是要用到纹理的类 都在这里初始化
	 * </pre>
	 */
	private TextureRegion initTextureRegion(String name) {
		TextureRegion textureRegion = null;
		// Set only when usePackTexture returned true during construction.
		if (gameTexture != null) {
			textureRegion = gameTexture.findRegion(name);
			System.out.println("     需要的纹理是：  "+name+"        纹理存在：   "+textureRegion);
		} else {
			textureRegion = new TextureRegion(initTexture(name));
		}

		return textureRegion;
	}

	private boolean isIgnore(Info info) {
		// Only the immediate parent is checked. ToSpecifyActorClass also registers its name in the
		// ignore-children list, so layers under a class-built actor get no actors of their own.
		return PsdUtils.isIgnore(info.getName()) || PsdUtils.isIgnore(info.getParent()) || PsdUtils.isIgnoreChildren(info.getParent());
	}

	private void setInfo(Object object, Info info) {
		if (object instanceof Actor) {
			((Actor) object).setName(info.getName()); //设置名称  目前用于查找功能
			((Actor) object).setBounds(info.getX(), info.getY(), info.getWidth(), info.getHeight()); //设置位置和大小
		}
		if (object instanceof PsdIndexable) {
			((PsdIndexable) object).setPsdIndex(info.index);//设置自己在jason表中的id
			((PsdIndexable) object).setParentPsdIndex(info.parentIndex);//设置自己父类在jason表中的id
		}
	}

	/**
	 * Returns the parsed, unscaled entry, or null for an unknown name.
	 */
	public Info findInfo(String key) {
		return infoMap.get(key);
	}

	public HashMap<String, Info> getInfoMap() {
		return infoMap;
	}
}
