package com.torneza.newlink.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestMapGenerateUtil {
	
	/**
	 * 抽取 body 或 url 参数
	 * @param bodyParams
	 * @return
	 */
	public static Map<String, String> getBodyParams(Object bodyParams) {
		// Reads fields through getFields, which includes inherited and static public fields but no
		// others. Null fields are skipped, and a null body gives an empty map. A field that throws
		// on read is logged and left out; other values are stored by toString().
		Map<String, String> params= new HashMap<String, String>();
		if (bodyParams != null) {
			Class<?> tCls = bodyParams.getClass();
			for (int i = 0; i < tCls.getFields().length; i++) {
				try {
					//获取成员变量 反射
					Field entityField = tCls.getFields()[i];
					Object fieldVaule = entityField.get(bodyParams);
					if(fieldVaule!=null){
						if(fieldVaule instanceof List){
							addListFromParams(params,entityField.getName(), fieldVaule);
						}else{
							params.put(entityField.getName(), fieldVaule.toString());
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return params;
	}

	/**
	 * Flattens each non-null list element's public fields into keys such as "rooms[0].name", while
	 * strings, numbers, booleans and characters are stored under keys such as "rooms[0]". Nested lists
	 * extend the prefix, as in "rooms[0].tags[1].name". A later put with the same key overwrites
	 * the earlier one.
	 */
	private static void addListFromParams(Map<String, String> params,String listFeildName,Object listData){
		List<Object> obList = (List<Object>) listData;
		for (int j = 0; j < obList.size(); j++) {
			Object element = obList.get(j);
			if (element == null) {
				continue;
			}
			if (element instanceof CharSequence || element instanceof Number || element instanceof Boolean || element instanceof Character) {
				params.put(listFeildName + "["+j+"]", element.toString());
				continue;
			}
			Class<?> elementClass =element.getClass();
			for (int z = 0; z < elementClass.getFields().length; z++) {
				try {
					//获取成员变量 反射
					Field elementField = elementClass.getFields()[z];
					Object elementFieldValue = elementField.get(element);
					if(elementFieldValue!=null){
						if(elementFieldValue instanceof List){
							addListFromParams(params,listFeildName + "["+j+"]."+elementField.getName(),elementFieldValue);
						}else{
							params.put(listFeildName + "["+j+"]."+elementField.getName(), elementFieldValue.toString());
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
