/*
 * Turns a video play page URL into direct video URLs by querying an online parse service and
 * scraping its HTML. Requests are spaced through the shared lastRequestTime. The response is
 * parsed leniently with TagSoup into a dom4j document, and each link's href in one nested table is
 * collected.
 */
package com.games.dota.util;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import com.games.dota.api.HttpHelper;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FlvcdParser {
	private static long lastRequestTime = 0;
	public static List<String> parseVideoUrls(String playPageUrl) throws InterruptedException, DocumentException, SAXException{
		// Sleeps a full ten seconds at a time until ten seconds have passed since the previous
		// request.
		while(System.currentTimeMillis()-lastRequestTime<10000){
			Thread.sleep(10000);
		}
		lastRequestTime = System.currentTimeMillis();
		String flvCdUrl = buildParseUrl(playPageUrl);
		System.out.println("flvCdUrl:"+flvCdUrl);
		byte[] bytes = HttpHelper.getInstance().downloadBytes(flvCdUrl);
		if(bytes==null){
			Logger.logDebug("FlvcdParser", "parseVideoUrls data = null");
			return null;
		}
		
		SAXReader reader = new SAXReader("org.ccil.cowan.tagsoup.Parser");
		reader.setEncoding("utf-8");
		InputSource source = new InputSource(new ByteArrayInputStream(bytes));
		source.setEncoding("utf-8");
		Document doc = reader.read(source);
		if(doc!=null){
			(doc).setXMLEncoding("utf-8");
		}
		
		// The links are child anchors of the first row of the first child of this table, and the
		// list may be empty. When the table is missing, the raw response is printed and null
		// returned, as for a failed download.
		Element table = (Element) ((doc).selectSingleNode("/html:html/html:body/html:table/html:tr[@style]/html:th/html:table[2]"));
		if(table != null){
			Element tbody = table.elements().get(0);
			Element tr = tbody.elements().get(0);
			@SuppressWarnings("unchecked")
			Iterator<Element> trSubs = tr.elementIterator("a");
			List<String> videoUrls = new LinkedList<String>();
			while(trSubs.hasNext()){
				Element link = trSubs.next();
				videoUrls.add(link.attributeValue("href"));
			}
			return videoUrls;
		}
		System.out.println(new String(bytes));
		System.err.println("Failed");
		return null;
	}
	
	private static String buildParseUrl(String playPageUrl){
		StringBuilder flvCdUrl = new StringBuilder("http://www.flvcd.com/parse.php");
		flvCdUrl.append("?kw=");
		flvCdUrl.append(URLEncoder.encode(playPageUrl));
		flvCdUrl.append("&flag=one&format=high");
		return flvCdUrl.toString();
	}
}
