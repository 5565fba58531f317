/*
 * Reads and extends a medical-records XML document through XMLBeans types generated from its
 * schema. It parses the file named by args[0], then checks validity and prints the source and each
 * record's weight, height and pulse. It then appends a new visit, rechecks validity and prints the
 * document.
 */
package examples;

import com.bea.medrec.xml.types.HeightUOM;
import com.bea.medrec.xml.types.MedicalRecordType;
import com.bea.medrec.xml.types.MedicalRecordsDocument;
import com.bea.medrec.xml.types.MedicalVisitType;
import com.bea.medrec.xml.types.RecordType;
import com.bea.medrec.xml.types.VitalSignsType;
import com.bea.medrec.xml.types.WeightUOM;

import java.io.File;
import java.math.BigInteger;

/**
 * Reads the medical-records file named on the command line, says whether it is valid, prints each
 * visit's vital signs, adds one visit and prints the document.
 */
public class MedicalRecordsExample
{
    public static void main(String[] args) throws Exception
    {
        MedicalRecordsDocument doc = MedicalRecordsDocument.Factory.parse(new File(args[0]));
        MedicalRecordType records = doc.getMedicalRecords();
        // validate() checks the whole document against its schema and returns true or false.
        System.out.println("valid: " + doc.validate());
        System.out.println("source: " + records.getSrcId() + " (" + records.getSrcName() + ")");

        // Arrays hold elements in document order, so the printed visit numbers start at 0 in file
        // order.
        MedicalVisitType[] visits = records.getMedicalVisitArray();
        for (int i = 0; i < visits.length; i++)
        {
            RecordType[] recs = visits[i].getRecordArray();
            for (int j = 0; j < recs.length; j++)
            {
                VitalSignsType vs = recs[j].getVitalSigns();
                System.out.println("visit " + i + ": weight " + vs.getWeight().getAmount() + " "
                    + vs.getWeight().getUom() + ", height " + vs.getHeight().getAmount() + " "
                    + vs.getHeight().getUom() + ", pulse " + vs.getPulse());
            }
        }

        // Each addNew call appends an empty element and returns it, so the setters after it fill
        // in that new element.
        MedicalVisitType visit = records.addNewMedicalVisit();
        visit.addNewPatient();
        VitalSignsType vs = visit.addNewRecord().addNewVitalSigns();
        vs.addNewWeight().setAmount(BigInteger.valueOf(70));
        vs.getWeight().setUom(WeightUOM.KG);
        vs.addNewHeight().setAmount(BigInteger.valueOf(175));
        vs.getHeight().setUom(HeightUOM.CM);
        vs.addNewTemperature();
        vs.addNewBloodPressure();
        vs.setPulse(BigInteger.valueOf(64));
        // The count now includes the new visit. Validating again shows whether the added elements
        // still meet the schema.
        System.out.println("visits now: " + records.sizeOfMedicalVisitArray()
            + ", valid: " + doc.validate());
        // setSavePrettyPrint returns the same XmlOptions, which lets it be chained inside the
        // call.
        System.out.println(doc.xmlText(new org.apache.xmlbeans.XmlOptions().setSavePrettyPrint()));
    }
}
