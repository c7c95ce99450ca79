/*
 * Drives the running app over real HTTP: each test fetches the JSP or posts URL-encoded form data
 * to the Controller, reads the whole response as one string, and checks it by substring search and
 * by counting table rows. The tests need a server already listening on port 8080.
 */
package servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;

/**
 * The three jobs of the app, through HTTP against the page and the Controller as Jetty serves them.
 */
public class PurchasesIT {

	private static final String BASE = "http://localhost:8080/";

	@Before
	public void newSession() {
		// A fresh cookie manager for each test gives it its own session cookie, so no session
		// carries over from an earlier test.
		CookieHandler.setDefault(new CookieManager());
	}

	@Test
	public void openPage() throws IOException {
		String page = read((HttpURLConnection) new URL(BASE + "purchases.jsp").openConnection());
		assertTrue(page.contains("action=\"Controller\""));
		assertEquals(1, rows(page));
	}

	@Test
	public void addPurchases() throws IOException {
		post("date=2026-12-01&price=3.25&gallons=10.5&miles=300.5&cardtype=Visa&discounted=on");
		String page = post("date=2026-12-02&price=3.5&gallons=12.25&miles=350.75&cardtype=Amex");
		// lastIndexOf finds the most recent matching row, so rows left by earlier runs with the
		// same values do not break the ordering check.
		int first = page.lastIndexOf("<td>2026-12-01</td><td>3.25</td><td>10.5</td><td>300.5</td><td>Visa</td><td>true</td>");
		int second = page.lastIndexOf("<td>2026-12-02</td><td>3.5</td><td>12.25</td><td>350.75</td><td>Amex</td><td>false</td>");
		assertTrue(first >= 0);
		assertTrue(second > first);
	}

	@Test
	public void rejectBadInput() throws IOException {
		int before = rows(post("date=2026-11-30&price=3.0&gallons=8.0&miles=200.0&cardtype=Visa"));
		// Three fields are bad here (a slash date, a non-numeric price, empty miles), so the page
		// must list each error, echo the raw input and add no row.
		String page = post("date=12/01/2026&price=abc&gallons=9.5&miles=&cardtype=Visa");
		assertTrue(page.contains("dates should look like yyyy-mm-dd"));
		assertTrue(page.contains("price should be a number"));
		assertTrue(page.contains("miles driven should be a number"));
		assertTrue(page.contains("value=\"12/01/2026\""));
		assertTrue(page.contains("value=\"abc\""));
		assertEquals(before, rows(page));
	}

	private static String post(String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(BASE + "Controller").openConnection();
		// Enabling output makes the connection send a POST with the form as its body.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes("UTF-8"));
		}
		return read(c);
	}

	private static String read(HttpURLConnection c) throws IOException {
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body as one token; an empty body throws.
			return s.useDelimiter("\\A").next();
		}
	}

	private static int rows(String page) {
		// A limit of -1 keeps trailing empty pieces, so "a<tr>b<tr>" splits into three pieces and
		// counts as two rows.
		return page.split("<tr>", -1).length - 1;
	}
}
