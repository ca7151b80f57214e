// Stand-in for the com.kk engine's texture regions: each region is a placeholder image in assets/gfx, named
// <region>.png, or <region>.<tiles>.png for a horizontal strip of that many tiles.
package com.kk.res;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class RegionRes {

	private static final String FOLDER = "gfx";
	/** Region name to {tile width, height, tile count}. */
	private static final HashMap<String, float[]> REGIONS = new HashMap<String, float[]>();

	public static void init(Context pContext) {
		try {
			for (String file : pContext.getAssets().list(FOLDER)) {
				String[] parts = file.split("\\.");
				int tiles = parts.length == 3 ? Integer.parseInt(parts[1]) : 1;
				InputStream in = pContext.getAssets().open(FOLDER + "/" + file);
				DataInputStream png = new DataInputStream(in);
				png.skipBytes(16);
				float width = png.readInt();
				float height = png.readInt();
				in.close();
				REGIONS.put(parts[0], new float[] { width / tiles, height, tiles });
			}
		} catch (IOException e) {
			throw new IllegalStateException("Texture regions unreadable", e);
		}
	}

	private static float[] get(String pRegionName) {
		float[] region = REGIONS.get(pRegionName);
		if (region == null) {
			throw new IllegalArgumentException("No texture region " + pRegionName);
		}
		return region;
	}

	/** {width, height} of one tile of the region. */
	public static float[] getRegionSize(String pRegionName) {
		float[] region = get(pRegionName);
		return new float[] { region[0], region[1] };
	}

	public static int getTileCount(String pRegionName) {
		return (int) get(pRegionName)[2];
	}
}
