// Stand-in for the com.kk engine's TMX map data: tilesets, tile layers and tile objects of an orthogonal map.
package com.kk.util.TMXLoader;

import java.util.ArrayList;

public class TileMapData {

	public int width;
	public int height;
	public int tilewidth;
	public int tileheight;
	public ArrayList<TMXTileSet> tilesets = new ArrayList<TMXTileSet>();
	public ArrayList<TMXLayer> layers = new ArrayList<TMXLayer>();
	public ArrayList<TMXObject> objects = new ArrayList<TMXObject>();

	public static class TMXTileSet {
		public long firstGID;
		public String ImageFilename;
		public int imageWidth;
		public int imageHeight;
	}

	public static class TMXLayer {
		public int width;
		public int height;
		/** Global tile ids, row by row; 0 is an empty cell. */
		public long[] tiles;
	}

	/** A tile object; y is its bottom edge. */
	public static class TMXObject {
		public int x;
		public int y;
		public long gid;
	}

	public long getGIDAt(int pX, int pY, int pLayerIndex) {
		TMXLayer layer = layers.get(pLayerIndex);
		return layer.tiles[pY * layer.width + pX];
	}

	/** The index of the tileset that holds the tile, or null for an empty cell. */
	public Integer getTileSetIndex(long pGID) {
		Integer index = null;
		for (int i = 0; pGID > 0 && i < tilesets.size(); i++) {
			if (tilesets.get(i).firstGID <= pGID) {
				index = i;
			}
		}
		return index;
	}

	/** The tile's id within its tileset, or null for an empty cell. */
	public Long getLocalID(long pGID) {
		Integer index = getTileSetIndex(pGID);
		return index == null ? null : pGID - tilesets.get(index).firstGID;
	}
}
