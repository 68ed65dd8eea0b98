/*
 * Keeps the app's font catalogue and tracks font downloads in progress. A lazily created singleton
 * builds fontList once: fonts archived as JSON in preferences first, then the built-in entries,
 * with online ones fetched as zips and offline ones read from assets. Lookups go by fileName and
 * ignore case. startDownload keeps one FontDownloader per fileName in downloadTasks, and the
 * download handlers remove that entry through cancelDownload when they report an outcome.
 * loadTypeface and isFontAvailable use a font's online flag to decide where its file lives.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.obrora.application.ObroRaApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class FontManager {
	private static FontManager instance;
	/**
	 * Created on the first call and reused after that. The constructor reads preferences through
	 * ObroRaApplication.appContext, so that context must be set before the first call.
	 */
	public static FontManager getInstance(){
		if (instance == null){
			instance = new FontManager();
		}
		return instance;
	}
	
	/**
	 * One downloader per fileName. A second request for the same fileName joins the existing entry
	 * instead of starting another download.
	 */
	private Map<String, FontDownloader> downloadTasks = new HashMap<String, FontDownloader>();
	/**
	 * Ordered catalogue searched front to back, so an earlier entry with a given fileName hides
	 * any later one.
	 */
	private List<FontInfo> fontList = new ArrayList<FontInfo>();
	
	/**
	 * Fonts parsed from preferences. They are copied into fontList only once, in the constructor.
	 */
	private List<FontInfo> archivedFonts = new ArrayList<FontInfo>();
	
	public FontManager(){
		loadArchivedFonts();
		if (archivedFonts.size() > 0)
		{
			for (FontInfo info : archivedFonts) {
				// Inserting each one at index 0 reverses their stored order: archived [A, B] gives
				// fontList [B, A], and both stay ahead of the defaults added next.
				fontList.add(0, info);
			}
		}
		// Defaults come after the archived fonts, so an archived entry with the same fileName wins
		// in findFontByFileName.
		addDefaultFonts();
	}
	
	//for archive
	
	public void loadArchivedFonts()
	{
		// Stays null when the preference is missing, empty or not valid JSON, which leaves
		// archivedFonts empty.
		JSONArray fontArry = null;
		
		String archivedFontStr = PreferenceUtils.getString(
				ObroRaApplication.appContext,
				"ARCHIVE_ONLINEFONTS_STRING");
		try {
			if (archivedFontStr != null) {
				if (archivedFontStr.length() > 0) {
					fontArry = new JSONArray(archivedFontStr);
				}
			}
		} catch (JSONException e1) {
			// A malformed string is only logged, and loading goes on with no archived fonts.
			e1.printStackTrace();
		}
			
		
		if (archivedFonts == null)
		{
			archivedFonts = new ArrayList<FontInfo>();
		}
		
		// Cleared so that a repeated call replaces the list instead of appending to it. fontList
		// itself is not rebuilt.
		archivedFonts.clear();
		
		if (fontArry != null) {
			if (fontArry.length() > 0) {
				for (int i = 0; i < fontArry.length(); i++) {

					try {
						JSONObject fontJson = fontArry.getJSONObject(i);
						FontInfo font = FontInfo.fromJson(fontJson);
						// Elements for which FontInfo.fromJson returns null are skipped.
						if (font != null) {
							archivedFonts.add(font);
						}

					} catch (JSONException e) {
						// An element that is not a JSON object is logged and skipped; the rest of
						// the array still loads.
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Resolves a name that may lack its extension. An exact match wins. Otherwise the extensions
	 * ttf, TTF, otf, OTF, ttc, TTC, otc and OTC are tried in that order, and the first hit is
	 * returned. Example: findFont("Didot") misses, then "Didot.ttf" matches the built-in entry.
	 */
	public FontInfo findFont(String fullName)
	{
		if (fullName == null)
		{
			return null;
		}
		
		// A name that already carries its extension, in any case, is found by this first lookup.
		FontInfo font = findFontByFileName(fullName);
		if (font == null)
		{
			font = findFontByFileName(String.format("%s.%s",fullName,"ttf"));
			if (font != null)
			{
				return font;
			}
			
			font = findFontByFileName(String.format("%s.%s",fullName,"TTF"));
			if (font != null)
			{
				return font;
			}
			
			font = findFontByFileName(String.format("%s.%s",fullName,"otf"));
			if (font != null)
			{
				return font;
			}
			
			font = findFontByFileName(String.format("%s.%s",fullName,"OTF"));
			if (font != null)
			{
				return font;
			}
			
			font = findFontByFileName(String.format("%s.%s",fullName,"ttc"));
			if (font != null)
			{
				return font;
			}
			
			font = findFontByFileName(String.format("%s.%s",fullName,"TTC"));
			if (font != null)
			{
				return font;
			}
			
			font = findFontByFileName(String.format("%s.%s",fullName,"otc"));
			if (font != null)
			{
				return font;
			}
			
			font = findFontByFileName(String.format("%s.%s",fullName,"OTC"));
			if (font != null)
			{
				return font;
			}
			
		}
		// Null here means no entry matched the name, with or without an extension.
		return font;
	}
	
	public FontInfo findFontByFileName(String fontName) {
		if (fontName != null) {
			for (int i = 0; i < fontList.size(); i++) {
				FontInfo f = fontList.get(i);
				// The comparison ignores case, so "didot.TTF" still finds "Didot.ttf".
				if (f.fileName.equalsIgnoreCase(fontName)) {
					return f;
				}
			}
		}
		return null;
	}
	
	/**
	 * Starts a download, or joins one already running, keyed by font.fileName. A null font does
	 * nothing.
	 */
	public void startDownload(Context context, FontInfo font, FontLoadListener listener, boolean overwrite){
		if (font != null){
			// Keyed on fileName, so two FontInfo objects with the same fileName share one
			// download.
			if (downloadTasks.containsKey(font.fileName)){
				// Joining without a listener leaves the running downloader untouched. With a
				// listener, it replaces the earlier listener, which then gets no callback.
				if (listener != null){
					FontDownloader d = downloadTasks.get(font.fileName);
					d.setListener(listener);
					d.setOverwrite(overwrite);
				}
			}
			else{
				// A new downloader gets its context and listener before startDownload, because the
				// download task uses the context and the handlers call the listener.
				FontDownloader d = new FontDownloader();
				d.setContext(context);
				d.setListener(listener);
				d.startDownload(font, overwrite);
				downloadTasks.put(font.fileName, d);
			}
		}
	}
	
	/**
	 * Also the normal clean-up step the download and unzip handlers call after any outcome. The
	 * listener is detached before cancelling, so any callback that still arrives skips it.
	 * Removing the entry lets the next startDownload begin afresh.
	 */
	public void cancelDownload(FontInfo font){
		if (font != null && downloadTasks.containsKey(font.fileName)){
			FontDownloader d = downloadTasks.get(font.fileName);
			d.setListener(null);
			d.cancel();
			downloadTasks.remove(font.fileName);
		}
	}
	
	/**
	 * Context.getDir creates the private directory if it is missing. Downloaded zips and fonts sit
	 * in its fonts subfolder.
	 */
	public String getOnlineFontDir() {
        File fontDir = ObroRaApplication.appContext.getDir("onlineRes", Context.MODE_PRIVATE);
        return fontDir.getAbsolutePath();
    }
	
	/**
	 * Returns null when the font is null, fails to load, or is online but not yet on disk.
	 */
	public Typeface loadTypeface(FontInfo font){
		Typeface tf = null;
		if (font != null){
			if (font == null || font.online == false){
				try{
					// Offline fonts are read from assets by fileName. Any load error is swallowed,
					// and null is returned.
					tf = Typeface.createFromAsset(ObroRaApplication.appContext.getAssets(), font.fileName);
				}catch (Exception e){
				}
			}
			else{
				// Availability is checked against the catalogue entry with the same fileName, so
				// an online font missing from fontList never loads.
				if (FontManager.getInstance().isFontAvailable(font)){
					String path = getOnlineFontDir() + "/fonts/" + font.fileName;
					File fontFile = new File(path);
					// A zero-length file is deleted and treated as absent, repeating the check
					// isFontAvailable has just made.
					if (fontFile.exists() && fontFile.length() == 0){
						fontFile.delete();
					}
					if (fontFile.exists()){
						try {
			                tf = Typeface.createFromFile(fontFile);
			            } catch (Exception e) {
			                // An unreadable font file is deleted, so later calls report it
			                // unavailable and it can be downloaded again.
			                fontFile.delete();
			            }
					}
				}
			}
		}
		return tf;
	}
	
	/**
	 * Offline catalogue entries are reported available without checking assets. Online ones need a
	 * non-empty file in the fonts folder. A font whose fileName is not in fontList is never
	 * available.
	 */
	public boolean isFontAvailable(FontInfo font){
		FontInfo f = findFontByFileName(font.fileName);
		if (f != null){
			if (f.online == false){
				return true;
			}
			else{
				String path = getOnlineFontDir() + "/fonts/" + f.fileName;
				File fontFile = new File(path);
	            // An empty file is removed here as a side effect, so this check also changes the
	            // disk.
	            if (fontFile.exists() && fontFile.length() == 0){
	            	fontFile.delete();
	            }
	            if (fontFile.exists()){
	                return true;
	            }
			}
		}
		return false;
	}
	
	/**
	 * Returns the live list, so changes a caller makes alter the catalogue that every lookup uses.
	 */
	public List<FontInfo> getFontList(){
		return fontList;
	}
	
	/**
	 * Appends eight online fonts, each only when DisplayUtil.isSupported() returns true, then the
	 * offline asset fonts with no condition. Calling it again appends the same entries a second
	 * time.
	 */
	public void addDefaultFonts(){
		FontInfo pFontInfo = new FontInfo();
		
		FontInfo font = new FontInfo();
		font.online = true;
		font.fileName = "FZQingKeBenYueSongS-R-GB.TTF";
		// Each online URL is the fileName plus ".zip.asp". FontDownloader saves the download as
		// fileName + ".zip" and expects extraction to yield a file named fileName.
		font.url = "http://files.example/fonts/" + font.fileName + ".zip.asp";
		font.iconRes = R.drawable.icon_font_fzqingke;
		font.previewRes = R.drawable.preview_fzqingke;
		font.title = "方正清刻本悦宋简体";
		// scale is set only on online entries; the offline entries below never set it.
		font.scale = 1.6f;		
		// The same check gates every online entry; when it is false, only offline fonts are
		// listed.
		if (DisplayUtil.isSupported()) {
			fontList.add(font);
		}
		
		font = new FontInfo();//zhs
		font.online = true;
		font.fileName = "ZHSRXT-GBK.ttf";
		font.url = "http://files.example/fonts/" + font.fileName + ".zip.asp";
		font.iconRes = R.drawable.icon_font_zhs;
		font.previewRes = R.drawable.preview_zhs;
		font.title = "张海山锐线体";
		font.scale = 4.3f;
		if (DisplayUtil.isSupported()) {
			fontList.add(font);
		}
		
		//新蒂下午茶
		font = new FontInfo();
		font.online = true;
		font.fileName = "SentyTEA-Platinum.ttf";
		font.url = "http://files.example/fonts/"+font.fileName+".zip.asp";
		font.iconRes = R.drawable.icon_font_senty_xwc;
		font.previewRes = R.drawable.preview_senty_xwc;
		font.title = "新蒂下午茶";
		font.scale = 1.4f;
		if (DisplayUtil.isSupported()) {
			fontList.add(font);
		}
		
		//新蒂小丸子
		font = new FontInfo();
		font.online = true;
		font.fileName = "SentyMARUKOapp.ttf";
		font.url = "http://files.example/fonts/"+font.fileName+".zip.asp";
		font.iconRes = R.drawable.icon_font_senty_xwz;
		font.previewRes = R.drawable.preview_senty_xwz;
		font.title = "新蒂小丸子";
		font.scale = 6.5f;
		if (DisplayUtil.isSupported()) {
			fontList.add(font);
		}
		
		//新蒂绿豆
		font = new FontInfo();
		font.online = true;
		font.fileName = "SentyPea.otf";
		font.url = "http://files.example/fonts/"+font.fileName+".zip.asp";
		font.iconRes = R.drawable.icon_font_senty_ld;
		font.previewRes = R.drawable.preview_senty_ld;
		font.title = "新蒂绿豆";
		font.scale = 3.4f;
		if (DisplayUtil.isSupported()) {
			fontList.add(font);
		}
		
		//新蒂黑板报
		font = new FontInfo();
		font.online = true;
		font.fileName = "SentyCHALKoriginal.ttf";
		font.url = "http://files.example/fonts/"+font.fileName+".zip.asp";
		font.iconRes = R.drawable.icon_font_senty_hbb;
		font.previewRes = R.drawable.preview_senty_hbb;
		font.title = "新蒂黑板报底";
		font.scale = 6.8f;
		if (DisplayUtil.isSupported()) {
			fontList.add(font);
		}
		
		//新蒂雪山
		font = new FontInfo();
		font.online = true;
		font.fileName = "SentySnowMountain.otf";
		font.url = "http://files.example/fonts/"+font.fileName+".zip.asp";
		font.iconRes = R.drawable.icon_font_senty_xs;
		font.previewRes = R.drawable.preview_senty_xs;
		font.title = "新蒂雪山";
		font.scale = 4.5f;
		if (DisplayUtil.isSupported()) {
			fontList.add(font);
		}
		
		//新蒂泡芙
		font = new FontInfo();
		font.online = true;
		font.fileName = "SentyCreamPuff.otf";
		font.url = "http://files.example/fonts/"+font.fileName+".zip.asp";
		font.iconRes = R.drawable.icon_font_senty_pf;
		font.previewRes = R.drawable.preview_senty_pf;
		font.title = "新蒂泡芙";
		font.scale = 3.4f;
		if (DisplayUtil.isSupported()) {
			fontList.add(font);
		}
		
		//online font end
		
		font = new FontInfo();
		// Offline entries need no url: loadTypeface reads them from assets by fileName, so each
		// fileName must name an asset.
		font.online = false;
		font.fileName = "Altitude.otf";
		font.title = "Altitude";
		fontList.add(font);
		
		font = new FontInfo();
		font.online = false;
		font.fileName = "arvil-sans.ttf";
		font.title = "arvil-sans";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "BebasNeue.otf";
		font.title = "BebasNeue";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Blackout-2am.ttf";
		font.title = "Blackout-2am";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "BLANCH_CAPS.otf";
		font.title = "BLANCH_CAPS";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "calendar note tfb.ttf";
		font.title = "calendar note tfb";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Capsuula.ttf";
		font.title = "Capsuula";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "CenturyGothic.TTF";
		font.title = "CenturyGothic";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "CHERI___.TTF";
		font.title = "CHERI___";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Chunkfive Ex.ttf";
		font.title = "Chunkfive Ex";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Clementine.otf";
		font.title = "Clementine";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Cubano-Regular.otf";
		font.title = "Cubano-Regular";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Cuisine.ttf";
		font.title = "Cuisine";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Didot.ttf";
		font.title = "Didot";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Dolce Vita Heavy Bold.ttf";
		font.title = "Dolce Vita Heavy Bold";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Dolce Vita.ttf";
		font.title = "Dolce Vita";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "EPISODE1.TTF";
		font.title = "EPISODE1";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Espacio.ttf";
		font.title = "Espacio";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Fava-black.ttf";
		font.title = "Fava-black";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Florenzio.otf";
		font.title = "Florenzio";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "funkymuskrat.ttf";
		font.title = "funkymuskrat";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "galette-med.otf";
		font.title = "galette-med";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "HEADOH__.TTF";
		font.title = "HEADOH__";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Helvetica Neue LT Std.otf";
		font.title = "Helvetica Neue LT Std";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "HelveticaNeueLTStd-UltLt.otf";
		font.title = "HelveticaNeueLTStd-UltLt";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		// A title may differ from its fileName; lookups and loading use fileName only.
		font.fileName = "Hiekka Graphics - Savu-Condensed_0.otf";
		font.title = "Hiekka Graphics";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "JohnHancockCP.otf";
		font.title = "JohnHancockCP";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "LAIKA.otf";
		font.title = "LAIKA";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Lifestyle M54.ttf";
		font.title = "Lifestyle M54";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "LogJam-Inline.otf";
		font.title = "LogJam-Inline";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "LUNABAR.TTF";
		font.title = "LUNABAR";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "mensch-regular.ttf";
		font.title = "mensch-regular";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Minnie.TTF";
		font.title = "Minnie";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Mom'sTypewriter.ttf";
		font.title = "Mom'sTypewriter";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "MovLette.ttf";
		font.title = "MovLette";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "OLDSH___.TTF";
		font.title = "OLDSH___";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "OLDSIH__.TTF";
		font.title = "OLDSIH__";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "OstrichSans-Bold.otf";
		font.title = "OstrichSans-Bold";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Pistilli-Roman.otf";
		font.title = "Pistilli-Roman";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "POTTERYB.TTF";
		font.title = "POTTERYB";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "PT_Sans-Narrow-Web-Bold.ttf";
		font.title = "PT_Sans-Narrow-Web-Bold";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "PT_Sans-Narrow-Web-Regular.ttf";
		font.title = "PT_Sans-Narrow-Web-Regular";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "PTC75F.ttf";
		font.title = "PTC75F";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "PTS56F.ttf";
		font.title = "PTS56F";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Quote.ttf";
		font.title = "Quote";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "RomanticaStd-Condensed.otf";
		font.title = "RomanticaStd-Condensed";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Rounder.otf";
		font.title = "Rounder";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "RounderBold.otf";
		font.title = "RounderBold";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "RounderItalic.otf";
		font.title = "RounderItalic";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Segoe Print.ttf";
		font.title = "Segoe Print";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Sniglet.ttf";
		font.title = "Sniglet";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Streetwear.otf";
		font.title = "Streetwear";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "talldark.ttf";
		font.title = "talldark";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "TrajanPro-Bold.otf";
		font.title = "TrajanPro-Bold";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "TrajanPro-Regular.otf";
		font.title = "TrajanPro-Regular";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "typewcond_regular.otf";
		font.title = "typewcond_regular";
		fontList.add(font);

		font = new FontInfo();
		font.online = false;
		font.fileName = "Update 537 Italic.ttf";
		font.title = "Update 537 Italic";
		fontList.add(font);
	}
}
