/*
 * Checks that the offline portal's document buttons (purchase receipts, both ID card sides, admit
 * cards, certificates and marksheets) launch a PDF view through the FileProvider's downloads URI
 * and, where read back, have saved the expected text. Each UI test goes through the inherited list
 * helper, which logs in, taps a dashboard card and blocks until the list holds the given row
 * count. It then clicks a button in one row and uses opened or viewed to check the intent. The
 * last test builds certification rows by hand and binds them straight through the adapter to pin
 * down which rows enable the certificate button.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lmsmobileapp.R;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OfflineDocumentsTest extends OfflinePortalTest {

    @Test
    public void receiptIsSavedAndOpenedThroughTheFileProvider() throws IOException {
        // Waiting for exactly three rows makes sure row 0 is bound to its data before its invoice
        // text is read.
        RecyclerView purchases = list("My Purchases", R.id.recyclerViewMyPurchases, 3);
        View dca = row(purchases, 0);
        assertEquals("Invoice: INV-OFF-0001", text(dca, R.id.txtInvoice));
        click(dca, R.id.btnDownloadReceipt);
        // opened asserts an ACTION_VIEW intent for application/pdf at the provider's downloads URI
        // with this name, then reads that file from the app's external downloads folder as
        // ISO-8859-1, one char per byte, so the binary PDF can be matched as a string.
        String receipt = opened(portal, "Receipt_INV-OFF-0001.pdf");
        assertTrue(receipt.startsWith("%PDF"));
        // Passing the whole text as the failure message prints the PDF content if the transaction
        // id line is missing.
        assertTrue(receipt, receipt.contains("transaction id: UTR1000001"));
    }

    @Test
    public void idCardDownloadsEachSide() throws IOException {
        // Front and back are saved as separate files with _front and _back suffixes, and each side
        // is expected to carry different details: roll number on the front, institute address on
        // the back.
        View dca = row(list("My ID Card", R.id.recyclerViewIDCard, 3), 0);
        click(dca, R.id.btnDownloadFrontIDCard);
        assertTrue(opened(portal, "IDCard_1_front.pdf").contains("roll number: DCA25001"));
        click(dca, R.id.btnDownloadBackIDCard);
        assertTrue(opened(portal, "IDCard_1_back.pdf").contains("institute address: Hazratganj"));
    }

    @Test
    public void admitCardDownloadsForAPendingExam() throws IOException {
        // Row 3 of the five admit card rows is the pending semester 3 exam, which still offers a
        // download.
        View semester3 = row(list("My Admit Card", R.id.recyclerViewAdmitCard, 5), 3);
        assertEquals("Exam: ADSE Semester 3 Examination", text(semester3, R.id.txtExam));
        click(semester3, R.id.btnDownloadAdmitCard);
        assertTrue(opened(portal, "AdmitCard_4.pdf").contains("subject: Web Development"));
    }

    @Test
    public void certificationDownloadsMarksheetAndCertificate() throws IOException {
        RecyclerView results = list("My Certification", R.id.recyclerViewCertification, 4);
        // Row 1 is expected to fail the check, its certificate button either disabled or carrying
        // another label, while rows 0, 2 and 3 offer the download.
        assertEquals("[true, false, true, true]", certificateButtons(results).toString());
        View dca = row(results, 0);
        click(dca, R.id.btnDownloadCertificate);
        // Only the intent is checked for the certificate; its saved content is not read, unlike
        // the marksheet below.
        viewed(portal, "Certificate_1.pdf");
        click(dca, R.id.btnDownloadMarksheet);
        assertTrue(opened(portal, "Marksheet_1.pdf").contains("subject: MS Office, theory obt: 61"));
        assertOneRequestQueue();
    }

    @Test
    public void certificateOnlyForOneExamOrTheLastExamOfItsGroup() {
        List<OfflineMyCertificationModel> exams = new ArrayList<>();
        // Only the fifth, sixth and ninth constructor arguments vary. Expected: both oneExam rows
        // enabled; rows 2 and 3 disabled since rows 4 and 5 repeat the same first two values
        // later; rows 4, 5 and 6 enabled as the last of their pairs, with 3/32 counted apart from
        // 3/31; the lone monthlyExam row 7 disabled.
        String[][] rows = {{"1", "11", "oneExam"}, {"1", "11", "oneExam"}, {"2", "21", "semesterExam"}, {"3", "31", "yearlyExam"},
                {"2", "21", "semesterExam"}, {"3", "31", "yearlyExam"}, {"3", "32", "yearlyExam"}, {"4", "41", "monthlyExam"}};
        for (String[] r : rows) {
            exams.add(new OfflineMyCertificationModel("1", "1", "1", "1", r[0], r[1], "1", "1", r[2], "Exam", "Course", "Batch"));
        }
        Activity host = host();
        List<Boolean> shown = new ArrayList<>();
        // Each row is bound through bind outside any RecyclerView, so its button state depends
        // only on the model list and the position.
        OfflineMyCertificationAdapter adapter = new OfflineMyCertificationAdapter(host, exams);
        for (int i = 0; i < exams.size(); i++) {
            shown.add(bind(adapter, host, i).findViewById(R.id.btnDownloadCertificate).isEnabled());
        }
        assertEquals("[true, true, false, false, true, true, true, false]", shown.toString());
    }

    private static List<Boolean> certificateButtons(RecyclerView results) {
        List<Boolean> enabled = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Button certificate = row(results, i).findViewById(R.id.btnDownloadCertificate);
            enabled.add(certificate.isEnabled() && certificate.getText().toString().equals("Download Certificate"));
        }
        return enabled;
    }
}
