package com.shop.mdy.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a looping banner: one item per picture, with where a tap on it leads.
 */
public class LoopData implements Serializable {

	public List<ItemData> items = new ArrayList<ItemData>();

	public static class ItemData implements Serializable {
		public String id;
		public String imageUrl;
		public String link;
		public String descText;

		public ItemData() {
		}

		public ItemData(String id, String imageUrl, String link, String descText) {
			this.id = id;
			this.imageUrl = imageUrl;
			this.link = link;
			this.descText = descText;
		}
	}
}
