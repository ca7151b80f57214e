/*
 * Reads UTF-8 text line by line, keeping only lines that are non-empty and do not start with '#',
 * and turns an asset file's lines into a key/value map by splitting on '='; both methods print any
 * exception and return null.
 */
package com.talnovel.defender.pay.mm;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TxtConfigurationUtil {

	/**
	 * 
	 * 读取txt配置文件, 跳过空行和以#开头的行
	 * 
	 *
	 * @param pInputStream
	 * @return 行列表, 出错时为null
	 */
	public static List<String> readTxtConfiguration(InputStream pInputStream) {
		try {
			InputStreamReader read = new InputStreamReader(pInputStream, "utf-8");
			BufferedReader bufferedReader = new BufferedReader(read);
			String lineTxt = "";
			List<String> contentList = new ArrayList<String>();
			while ((lineTxt = bufferedReader.readLine()) != null) {
				if (lineTxt.length() > 0 && !lineTxt.startsWith("#")) {
					contentList.add(lineTxt);
				}
			}
			read.close();
			return contentList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 
	 * 读取assets文件夹的txt配置文件
	 * 
	 *
	 * @param pContext
	 * @param pFileName
	 * @return key=value 映射, 无内容或出错时为null
	 */
	public static Map<String, String> readTxtConfiguration(Context pContext, String pFileName) {
		try {
			List<String> contentList = readTxtConfiguration(pContext.getAssets().open(pFileName));
			if (contentList != null && contentList.size() > 0) {
				Map<String, String> map = new HashMap<String, String>();
				String[] dataContent;
				for (String string : contentList) {
					// split drops trailing empty parts, so "a=" yields key a with value "", and
					// "a=b=c" keeps only b; a repeated key keeps the value from its last line.
					dataContent = string.split("=");
					map.put(dataContent[0], dataContent.length > 1 ? dataContent[1] : "");
				}
				return map;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
