/*
 * Checks that building a point of interest from a Dianping business JSON keeps its branch name,
 * telephone and categories.
 */
package com.brinedor.poi;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FotoPoiItemTest {

	@Test
	public void dianpingBusinessKeepsItsBranchTelephoneAndCategories() throws Exception {
		// The photo URL is empty, to show parsing does not depend on it.
		FotoPoiItem item = FotoPoiItem.fromDianpingJson(new JSONObject("{\"business_id\":\"7\",\"name\":\"Noodle House\","
				+ "\"branch_name\":\"Jing'an\",\"s_photo_url\":\"\",\"telephone\":\"021-5555 0101\","
				+ "\"address\":\"Nanjing West Road 1\",\"city\":\"Shanghai\",\"latitude\":31.23,\"longitude\":121.47,"
				+ "\"avg_rating\":4.0,\"distance\":120,\"categories\":[\"Noodles\",\"Restaurant\"]}"));

		assertEquals("Jing'an", item.branchName);
		assertEquals("021-5555 0101", item.telephone);
		// Categories keep the order of the JSON array: "Noodles" first, then "Restaurant".
		assertEquals(2, item.categories.size());
		assertEquals("Noodles", item.categories.get(0));
	}
}
