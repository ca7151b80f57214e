/*
 * Turns a level's TMX map into two lists of grid entries: each non-empty layer tile becomes a
 * barrier and each non-null map object becomes a road. Both kinds carry a region name, taken from
 * the owning tileset's image file, and a cell index from getIndex. parseTMX appends to the lists
 * the constructor creates and nothing clears them, so parsing twice duplicates entries.
 */
package com.talnovel.defender.game.bussiness.manager;

import android.app.Activity;

import com.kk.util.TMXLoader.TMXLoader;
import com.kk.util.TMXLoader.TileMapData;
import com.talnovel.defender.game.vo.data.Vo_BarrierTMX;
import com.talnovel.defender.game.vo.data.Vo_RoadTMX;
import com.talnovel.defender.util.LogKlw;

import java.util.ArrayList;

public class TMXParse {

	private ArrayList<Vo_RoadTMX> vo_RoadTMXs;
	private ArrayList<Vo_BarrierTMX> vo_BarrierTMXs;

	public TMXParse() {
		vo_RoadTMXs = new ArrayList<Vo_RoadTMX>();
		vo_BarrierTMXs = new ArrayList<Vo_BarrierTMX>();
	}

	/**
	 * 解析
	 */
	public void parseTMX(Activity pActivity, String pLevelStr) {

		String fileName = "tmx/level_" + pLevelStr + ".tmx";
		// 通过加载对应的地图TMX文件返回地图数据对象
		TileMapData tileMapData = TMXLoader.readTMX(fileName, pActivity);

		// 通过地图Tileset个数得到该地图绑定的所有图片资源名称
		String[] regionNames = new String[tileMapData.tilesets.size()];

		// 遍历所有tileSet并通过路径间接获取各个地图所绑定图片的名称
		for (int i = 0; i < regionNames.length; i++) {
			// 获取对应tileSets中的Imagefilename属性，即对应图片资源
			String imageFileName = tileMapData.tilesets.get(i).ImageFilename;

			// 通过对应的ImageFileName截取对应的图片名称
			int startIndex = imageFileName.lastIndexOf("/") + 1;

			if (startIndex < 0) {
				startIndex = 0;
			}

			int endIndex = imageFileName.lastIndexOf(".");

			if (endIndex < 0) {
				endIndex = imageFileName.length();
			}

			// Keeps the text between the last slash and the last dot, e.g. "a/b.png" gives start
			// 2, end 3 and "b"; with no dot, the end falls back to the string length.
			regionNames[i] = imageFileName.substring(startIndex, endIndex);
			LogKlw.d("regionNames[i]:" + regionNames[i]);
		}
		for (int i = 0; i < tileMapData.layers.size(); i++) {
			for (int j = 0; j < tileMapData.layers.get(i).height; j++) {
				for (int k = 0; k < tileMapData.layers.get(i).width; k++) {
					long currentGID = tileMapData.getGIDAt(k, j, i);// 加载的时候是横条遍历，从左到右以0行为起始
					Long localGID = tileMapData.getLocalID(currentGID);
					Integer currentTileSetIndex = tileMapData.getTileSetIndex(currentGID);
					// A GID with no local ID counts as an empty cell and is skipped; every other
					// tile in any layer adds a barrier, so stacked layers can give several entries
					// for one cell.
					if (localGID != null) {
						int row = j;
						int column = k;
						int indexInGrids = getIndex(row, column);// 单位坐标索引号

						Vo_BarrierTMX vo_BarrierTMX = new Vo_BarrierTMX();
						vo_BarrierTMX.setRegionName(regionNames[currentTileSetIndex]);
						vo_BarrierTMX.setIndexInGrids(indexInGrids);
						vo_BarrierTMX.setWidth(tileMapData.tilesets.get(currentTileSetIndex).imageWidth);
						vo_BarrierTMX.setHeight(tileMapData.tilesets.get(currentTileSetIndex).imageHeight);
						vo_BarrierTMXs.add(vo_BarrierTMX);
					}

				}
			}
		}

		for (int i = 0; i < tileMapData.objects.size(); i++) {
			TileMapData.TMXObject tmxObject = tileMapData.objects.get(i);
			if (tmxObject != null) {
				Integer currentTileSetIndex = tileMapData.getTileSetIndex(tmxObject.gid);

				Vo_RoadTMX vo_RoadTMX = new Vo_RoadTMX();
				vo_RoadTMX.setRegionName(regionNames[currentTileSetIndex]);

				// tile图片的左下角与对象左下角的x，y坐标值不同，这里获取的y值得是tmxObject.x在y轴高像素差区间的值，
				int row = (tmxObject.y - tileMapData.tileheight) / tileMapData.tileheight;
				int column = tmxObject.x / tileMapData.tileheight;
				int indexInGrids = getIndex(row, column);// 单位坐标索引号
				vo_RoadTMX.setIndexInGrids(indexInGrids);
				vo_RoadTMXs.add(vo_RoadTMX);
			}
		}

	}

	/**
	 * Row-major index with a fixed 16 columns, e.g. row 2, column 3 gives 35; the map's own width
	 * is not read.
	 */
	public int getIndex(int row, int column) {
		// 每行16个格子
		return row * 16 + column;
	}

	public ArrayList<Vo_RoadTMX> getVo_RoadTMXs() {
		return vo_RoadTMXs;
	}

	public ArrayList<Vo_BarrierTMX> getVo_BarrierTMXs() {
		return vo_BarrierTMXs;
	}

}
