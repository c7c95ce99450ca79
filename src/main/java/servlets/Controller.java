package servlets;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import purchase.GasPurchase;
import purchase.PurchaseList;

/**
 * Handles the purchase form post: a fully valid entry is added to the purchase list, otherwise the
 * form is shown again with an error message for each bad field.
 */
public class Controller  extends HttpServlet {

	static final long serialVersionUID = -2812134262646769591L;

	public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {

      GasPurchase gp = new GasPurchase();
      // Stays false only if every parsed field succeeds, so all bad fields are reported in one
      // pass instead of stopping at the first.
      boolean err = false;

      //
      // Get the form data from the request.  If we have an exception
      // thrown while trying to decode a value then set an error code for
      // that field in the request.  That will allow us to return to the page
      // and retain all of the user-supplied values.
      //
      request.setAttribute("date_error", "");
      request.setAttribute("price_error", "");
      request.setAttribute("gallons_error", "");
      request.setAttribute("miles_error", "");
      String inputStr = null;

      try {
        inputStr = request.getParameter("date");
        // Echoed before parsing so a failed parse still redisplays exactly what the user typed.
        request.setAttribute("date", inputStr);
        SimpleDateFormat df = new SimpleDateFormat();
        // Uppercase MM is the month; lowercase mm would mean minutes.
        df.applyPattern("yyyy-MM-dd");
        Date d = df.parse(inputStr);
        gp.setPurchaseDate(d);
      } catch (ParseException e) {
        err = true;
        request.setAttribute("date_error", "Invalid input: dates should look like yyyy-mm-dd");
      }

      try {
        inputStr = request.getParameter("price");
        request.setAttribute("price", inputStr);
        double pr = Double.parseDouble(inputStr);
        gp.setPurchasePrice(pr);
      } catch (NumberFormatException e) {
        err = true;
        request.setAttribute("price_error", "Invalid input: price should be a number");
      }

      try {
        inputStr = request.getParameter("gallons");
        request.setAttribute("gallons", inputStr);
        double gals = Double.parseDouble(inputStr);
        gp.setGallons(gals);
      } catch (NumberFormatException e) {
        err = true;
        request.setAttribute("gallons_error", "Invalid input: gallons should be a number");
      }

      try {
        inputStr = request.getParameter("miles");
        request.setAttribute("miles", inputStr);
        double ms = Double.parseDouble(inputStr);
        gp.setMilesDriven(ms);
      } catch (NumberFormatException e) {
        err = true;
        request.setAttribute("miles_error", "Invalid input: miles driven should be a number");
      }

      inputStr = request.getParameter("cardtype");
      gp.setCreditCard(inputStr);     // simply set it to whatever the user gave us
      
      inputStr = request.getParameter("discounted");
      boolean disc = false;
      if (inputStr != null) {
        disc = true;   // getParameter returns null if the checkbox not selected
      }
      gp.setDiscounted(disc);

      // add the purchase to the shared purchase list and store it in the session
      if (!err) {
        PurchaseList list = PurchaseList.getInstance();
        list.addPurchase(gp);
        HttpSession session = request.getSession();
        session.setAttribute("purchases", list);
        // A redirect starts a new request, so the echoed values and error attributes are dropped,
        // and refreshing the page will not post the purchase again.
        response.sendRedirect("purchases.jsp");
      } else {
        // forward control back to the page and let it echo
        // back the values the user entered
        ServletContext sc = getServletContext();
        RequestDispatcher rd = sc.getRequestDispatcher("/purchases.jsp");
        // A forward keeps this request, so the page can read the echoed values and error messages.
        rd.forward(request, response);
      }
  }
}
