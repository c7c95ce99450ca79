<%@ page import="purchase.GasPurchase, purchase.PurchaseList" %>
<html>
<head><title>Gas purchases</title></head>
<body>
<h1>Gas purchases</h1>
<form method="post" action="Controller">
	<p><label>Date (yyyy-mm-dd): <input type="text" name="date" value="${date}"></label> ${date_error}</p>
	<p><label>Price: <input type="text" name="price" value="${price}"></label> ${price_error}</p>
	<p><label>Gallons: <input type="text" name="gallons" value="${gallons}"></label> ${gallons_error}</p>
	<p><label>Miles driven: <input type="text" name="miles" value="${miles}"></label> ${miles_error}</p>
	<p><label>Card type: <input type="text" name="cardtype"></label></p>
	<p><label><input type="checkbox" name="discounted"> Discounted</label></p>
	<p><input type="submit" value="Add purchase"></p>
</form>
<table border="1">
	<tr><th>Date</th><th>Price</th><th>Gallons</th><th>Miles driven</th><th>Card</th><th>Discounted</th></tr>
<%
	PurchaseList list = (PurchaseList) session.getAttribute("purchases");
	if (list != null) {
		for (GasPurchase gp : list.getPurchases()) {
%>
	<tr><td><%= String.format("%tF", gp.getPurchaseDate()) %></td><td><%= gp.getPurchasePrice() %></td><td><%= gp.getGallons() %></td><td><%= gp.getMilesDriven() %></td><td><%= gp.getCreditCard() %></td><td><%= gp.isDiscounted() %></td></tr>
<%
		}
	}
%>
</table>
</body>
</html>
