// Stand-in for the com.kk engine's TMX reader: reads what the shipped maps use of Tiled's TMX (an orthogonal map,
// tilesets with a firstgid and one image, CSV tile layers, and object groups of tile objects).
package com.kk.util.TMXLoader;

import android.app.Activity;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class TMXLoader {

	public static TileMapData readTMX(String pAssetPath, Activity pActivity) {
		TileMapData data = new TileMapData();
		try {
			InputStream in = pActivity.getAssets().open(pAssetPath);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			TileMapData.TMXLayer layer = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				if (tag.equals("map")) {
					data.width = getInt(parser, "width");
					data.height = getInt(parser, "height");
					data.tilewidth = getInt(parser, "tilewidth");
					data.tileheight = getInt(parser, "tileheight");
				} else if (tag.equals("tileset")) {
					TileMapData.TMXTileSet tileSet = new TileMapData.TMXTileSet();
					tileSet.firstGID = getInt(parser, "firstgid");
					data.tilesets.add(tileSet);
				} else if (tag.equals("image")) {
					TileMapData.TMXTileSet tileSet = data.tilesets.get(data.tilesets.size() - 1);
					tileSet.ImageFilename = parser.getAttributeValue(null, "source");
					tileSet.imageWidth = getInt(parser, "width");
					tileSet.imageHeight = getInt(parser, "height");
				} else if (tag.equals("layer")) {
					layer = new TileMapData.TMXLayer();
					layer.width = getInt(parser, "width");
					layer.height = getInt(parser, "height");
					data.layers.add(layer);
				} else if (tag.equals("data")) {
					// Only CSV text parses here: a layer that Tiled saved as base64 or as tile
					// elements throws, and the catch turns that into the IllegalArgumentException.
					String[] cells = parser.nextText().trim().split("\\s*,\\s*");
					layer.tiles = new long[cells.length];
					for (int i = 0; i < cells.length; i++) {
						layer.tiles[i] = Long.parseLong(cells[i]);
					}
				} else if (tag.equals("object")) {
					TileMapData.TMXObject object = new TileMapData.TMXObject();
					object.x = getInt(parser, "x");
					object.y = getInt(parser, "y");
					// A Tiled object that is not a tile, such as a rectangle, has no gid
					// attribute, so Float.parseFloat gets null and the whole map fails.
					object.gid = getInt(parser, "gid");
					data.objects.add(object);
				}
			}
			in.close();
		} catch (Exception e) {
			throw new IllegalArgumentException("Unreadable map " + pAssetPath, e);
		}
		return data;
	}

	private static int getInt(XmlPullParser pParser, String pName) {
		return (int) Float.parseFloat(pParser.getAttributeValue(null, pName));
	}
}
