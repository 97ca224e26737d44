/*
 * Loads an internal UTF-8 JSON file whose top-level object maps ids to objects, storing each as a
 * JSONData under its id and turning array values into Object[]. Parse errors are printed and leave
 * whatever was read so far in the set.
 */
package com.sydavan.gdx.json;

import com.badlogic.gdx.Gdx;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import com.sydavan.gdx.utils.DeBug;

import java.util.HashMap;
import java.util.Iterator;

public class JSONSet extends HashMap<String,JSONData>{

	private static final long serialVersionUID = 4343261003739704392L;
	/*** 在第一次使用json数据时可开启日志以明确id和数据 ***/
	public static boolean deBugLog=false;
	public JSONSet(String path){
		parsing(path);
	}
	
	private void parsing(String path){
		JSONTokener jsonTokener=new JSONTokener(Gdx.files.internal(path).readString("utf-8"));
		try {
			JSONObject jsonObject=(JSONObject) jsonTokener.nextValue();
			Iterator<?> iterator=jsonObject.keys();
			while(iterator.hasNext()){
				String key=(String) iterator.next();
				if(deBugLog){
					DeBug.Log(getClass(), key+"   ");
				}
				// Every top-level value must be an object; anything else throws
				// ClassCastException, which the catch does not cover.
				JSONObject jsonObj=(JSONObject) jsonObject.get(key);
				JSONData data=new JSONData();
				// Added before its fields are read, so if parsing fails partway the entry stays
				// with only the fields read so far.
				put(key, data);
				Iterator<?> itr=jsonObj.keys();
				while(itr.hasNext()){
					String keyS=(String) itr.next();
					Object o= jsonObj.get(keyS);
					if(o instanceof JSONArray){
						JSONArray array=(JSONArray) o;
						Object[] objs=new Object[array.length()];
						for(int i=0;i<objs.length;i++){
							// Elements are stored as org.json returns them, so nested arrays or
							// objects stay JSONArray or JSONObject.
							objs[i]=array.get(i);
						}
						data.put(keyS, objs);
					}else{
						data.put(keyS,o);
					}
					if(deBugLog){
						System.out.print(keyS+":"+o+",   ");
					}
				}
				if(deBugLog){
					System.out.println();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
