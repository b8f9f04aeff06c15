package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.net.http.HttpResponse;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** The mobile (WAP) front end: WML login, the list of reports, the run card and the report as WML. */
public class MobileIT {

    /** the answer as a WML deck, parsed as XML (its DTD is not fetched) */
    static Document wml(HttpResponse<String> r) throws Exception {
        assertTrue(r.headers().firstValue("Content-Type").orElse("").startsWith("text/vnd.wap.wml"));
        DocumentBuilder b = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder();  // the JDK's parser, not an old one on the class path
        // Every external entity resolves to empty input, so the DTD is not fetched and parsing
        // needs no network.
        b.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return b.parse(new InputSource(new StringReader(r.body())));
    }

    /** the href of the first go element, or of the link whose text is text */
    static String href(Document d, String text) {
        // With no text the first go element is taken. With a text, the a element showing that text
        // is taken.
        NodeList l = d.getElementsByTagName(text == null ? "go" : "a");
        for (int i = 0; i < l.getLength(); i++)
            if (text == null || l.item(i).getTextContent().equals(text))
                return ((Element) l.item(i)).getAttribute("href");
        // null when nothing matches.
        return null;
    }

    static String text(Document d) {
        // Whitespace is collapsed so that expected texts match across the deck's line breaks.
        return d.getDocumentElement().getTextContent().replaceAll("\\s+", " ");
    }

    @Test
    public void mobileLoginListsTheReportsAndRunsOneWithItsFilterAsWml() throws Exception {
        String name = "Mobile orders " + System.nanoTime();
        int r = SampleData.report(name, 8, 0);  // a PDF style: the mobile run is WML all the same
        // The " & " between region and customer is escaped in the WML. The parsed text gives it
        // back as a plain &.
        SampleData.formula(r, "Who", "<@=__RR_FLD_" + SampleData.fldid.get("region") + "=@> || ' & ' || <@=__RR_FLD_"
                + SampleData.fldid.get("customer") + "=@>", "Text", "", "4");
        int date = SampleData.column(r, "orderdate", "Order Date", "18", 0, "4");
        SampleData.column(r, "amount", "Amount", "%7.2f", 0, "4");
        // A FORM filter is typed in on the phone. The returned id names its input.
        int where = SampleData.filter(date, ">=", "FORM", "");
        SampleData.sort(date, 0, "");

        WebSession s = new WebSession();
        assertEquals("authenticatewml.jsp", href(wml(s.get("loginwml.jsp")), null));
        HttpResponse<String> in = s.post("authenticatewml.jsp", "Login", "admin", "Password", "admin");
        // A right WML login redirects to the WML report list.
        assertTrue(in.headers().firstValue("Location").orElse("").endsWith("/reportoptionwml.jsp"));

        String run = href(wml(s.get("reportoptionwml.jsp")), name);
        assertEquals("runformwml2.jsp?rptid=" + r + "&flag=runreport", run);
        Document card = wml(s.get(run));
        assertTrue(text(card).contains("Order Date"));
        String go = href(card, null);
        // The go address keeps $input<whereid> as a WML variable for the typed value.
        assertTrue(go, go.startsWith("report.jsp?rptid=" + r + "&") && go.contains("&mobile=true&input" + where + "=$input" + where));

        // the phone puts the typed value in for $input<whereid>
        Document report = wml(s.get(go.replace("$input" + where, "2024-03-01")));
        String t = text(report);
        // Columns and rows are separated by "; ". Only orders from 2024-03-01 on appear, sorted by
        // date.
        assertTrue(t, t.contains("Who; Order Date; Amount; North & Cobalt; 2024/03/09; 30.00; West & Fjord; 2024/03/14; 80.00;"
                + " West & Elm; 2024/03/30; 10.00; End of Report"));
        assertFalse(t.contains("Acme"));
    }

    @Test
    public void wrongPasswordOrNoSessionLeadsBackToTheLoginCard() throws Exception {
        WebSession s = new WebSession();
        Document refused = wml(s.post("authenticatewml.jsp", "Login", "admin", "Password", "wrong"));
        assertTrue(text(refused).contains("ACCESS WAS DENIED"));
        // The refusal card's go leads back to the login card.
        assertEquals("loginwml.jsp", href(refused, null));
        // Without a logged-in session both pages redirect to the login card.
        for (String page : new String[] {"reportoptionwml.jsp", "runformwml2.jsp?rptid=1&flag=runreport"}) {
            HttpResponse<String> r = s.get(page);
            assertEquals(302, r.statusCode());
            assertTrue(r.headers().firstValue("Location").orElse("").endsWith("/loginwml.jsp"));
        }
    }
}
