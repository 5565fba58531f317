/*
 * Checks the generated medical-records XML types against small documents: reading values through
 * the impl classes, absent elements read as null, building and saving a document, editing visits
 * and records by index, index errors, unsetting optional attributes, and typed values with
 * validation. The parse helper wraps a fragment of visits in a root element that always has all
 * three attributes set. The visit helper uses parse to build one visit with an empty patient and
 * one record.
 */
package com.bea.medrec.xml.types.impl;

import static org.junit.Assert.*;

import com.bea.medrec.xml.types.HeightUOM;
import com.bea.medrec.xml.types.MedicalRecordType;
import com.bea.medrec.xml.types.MedicalRecordsDocument;
import com.bea.medrec.xml.types.MedicalVisitType;
import com.bea.medrec.xml.types.RecordType;
import com.bea.medrec.xml.types.VitalSignsType;
import com.bea.medrec.xml.types.WeightType;
import com.bea.medrec.xml.types.WeightUOM;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.xmlbeans.XmlPositiveInteger;
import org.junit.Test;

public class MedicalRecordsTest
{
    /**
     * Weight 154 lbs, height 68 in and pulse 72 are the values the first test reads back;
     * temperature and bloodPressure are empty, so only their presence is checked.
     */
    private static final String VITALS = "<vitalSigns><weight><amount>154</amount><uom>lbs</uom></weight>"
        + "<height><amount>68</amount><uom>in</uom></height><temperature/><bloodPressure/>"
        + "<pulse>72</pulse></vitalSigns>";

    /**
     * An empty string gives a root with no visits but still with srcId, srcName and date set,
     * which optionalAttributesCanBeUnset relies on.
     */
    private static MedicalRecordsDocument parse(String visits) throws Exception
    {
        return MedicalRecordsDocument.Factory.parse("<medicalRecords srcId=\"c7\" srcName=\"Clinic\" "
            + "date=\"2026-03-14\">" + visits + "</medicalRecords>");
    }

    private static MedicalVisitType visit(String record) throws Exception
    {
        return parse("<medicalVisit><patient/><record>" + record + "</record></medicalVisit>")
            .getMedicalRecords().getMedicalVisitArray(0);
    }

    @Test
    public void readsADocumentThroughTheImpls() throws Exception
    {
        MedicalRecordType records = parse("<medicalVisit><patient/><record>" + VITALS
            + "</record></medicalVisit>").getMedicalRecords();
        // The object handed back is this package's impl class, so every read below goes through
        // the impls.
        assertTrue(records instanceof MedicalRecordTypeImpl);
        assertEquals("c7", records.getSrcId());
        assertEquals("Clinic", records.getSrcName());
        assertEquals(2026, records.getDate().get(Calendar.YEAR));
        assertEquals(1, records.sizeOfMedicalVisitArray());
        MedicalVisitType visit = records.getMedicalVisitArray()[0];
        assertNotNull(visit.getPatient());
        VitalSignsType vs = visit.getRecordArray(0).getVitalSigns();
        assertEquals(BigInteger.valueOf(154), vs.getWeight().getAmount());
        assertEquals(WeightUOM.LBS, vs.getWeight().getUom());
        assertEquals(BigInteger.valueOf(68), vs.getHeight().getAmount());
        assertEquals(HeightUOM.IN, vs.getHeight().getUom());
        assertEquals(BigInteger.valueOf(72), vs.getPulse());
        assertNotNull(vs.getTemperature());
        assertNotNull(vs.getBloodPressure());
    }

    @Test
    public void absentElementsReadAsNull() throws Exception
    {
        MedicalVisitType visit = visit("<vitalSigns><weight/></vitalSigns>");
        VitalSignsType vs = visit.getRecordArray(0).getVitalSigns();
        assertNull(vs.getHeight());
        assertNull(vs.getPulse());
        assertNull(vs.xgetPulse());
        // Weight is present but empty, so its missing amount and uom children read as null rather
        // than throwing.
        assertNull(vs.getWeight().getAmount());
        assertNull(vs.getWeight().getUom());
        // A visit added with addNew has no patient child until addNewPatient is called.
        assertNull(parse("").getMedicalRecords().addNewMedicalVisit().getPatient());
        // A new document has no root element until addNewMedicalRecords is called.
        assertNull(MedicalRecordsDocument.Factory.newInstance().getMedicalRecords());
    }

    @Test
    public void buildsAndSavesADocument() throws Exception
    {
        MedicalRecordsDocument doc = MedicalRecordsDocument.Factory.newInstance();
        MedicalRecordType records = doc.addNewMedicalRecords();
        records.setSrcId("c9");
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
        // The second set replaces the pulse rather than adding one; the check on the last line
        // counts the elements.
        vs.setPulse(BigInteger.valueOf(66));
        // Validates the whole built document, so KG and CM must be accepted unit values.
        assertTrue(doc.validate());

        MedicalRecordsDocument again = MedicalRecordsDocument.Factory.parse(doc.xmlText());
        assertEquals("c9", again.getMedicalRecords().getSrcId());
        VitalSignsType read = again.getMedicalRecords().getMedicalVisitArray(0).getRecordArray(0).getVitalSigns();
        assertEquals(WeightUOM.KG, read.getWeight().getUom());
        assertEquals(BigInteger.valueOf(66), read.getPulse());
        // Split gives one more piece than there are matches when the match is not at the end, so
        // "a<pulse>b" gives 2 pieces and a count of 1.
        assertEquals(1, doc.xmlText().split("<pulse>").length - 1);
    }

    @Test
    public void editsVisitsAndRecordsByIndex() throws Exception
    {
        MedicalRecordType records = parse("<medicalVisit><patient/></medicalVisit>"
            + "<medicalVisit><patient/><record/><record/></medicalVisit>").getMedicalRecords();
        MedicalVisitType second = records.getMedicalVisitArray(1);
        // Visits go from [first(0 records), second(2)] to [new(1), first(0), second(2)].
        records.insertNewMedicalVisit(0).addNewRecord();
        assertEquals(3, records.sizeOfMedicalVisitArray());
        assertEquals(1, records.getMedicalVisitArray(0).sizeOfRecordArray());
        // Slot 0 takes second's content, giving [second'(2), first(0), second(2)]; removing index
        // 1 then leaves [second'(2), second(2)], so the visit at index 2 keeps its records as
        // well.
        records.setMedicalVisitArray(0, second);
        assertEquals(2, records.getMedicalVisitArray(0).sizeOfRecordArray());
        records.removeMedicalVisit(1);
        assertEquals(2, records.sizeOfMedicalVisitArray());
        assertEquals(2, records.getMedicalVisitArray(1).sizeOfRecordArray());

        MedicalVisitType visit = records.getMedicalVisitArray(1);
        // The visit now holds [r1 with pulse 1, a, b].
        visit.insertNewRecord(0).addNewVitalSigns().setPulse(BigInteger.ONE);
        assertEquals(BigInteger.ONE, visit.getRecordArray(0).getVitalSigns().getPulse());
        // Record 0 is copied over record 2, giving [r1, a, r1']; removing index 0 leaves [a, r1'],
        // so pulse 1 is now read at index 1.
        visit.setRecordArray(2, visit.getRecordArray(0));
        visit.removeRecord(0);
        assertEquals(2, visit.sizeOfRecordArray());
        assertEquals(BigInteger.ONE, visit.getRecordArray(1).getVitalSigns().getPulse());
    }

    @Test
    public void indexPastTheEndThrows() throws Exception
    {
        MedicalRecordType records = parse("<medicalVisit><patient/></medicalVisit>").getMedicalRecords();
        MedicalVisitType visit = records.getMedicalVisitArray(0);
        // There is one visit, so index 1 is one past the end, and that visit has no records, so
        // index 0 already is; setting past the end throws instead of appending.
        Runnable[] calls = {
            () -> records.getMedicalVisitArray(1),
            () -> records.setMedicalVisitArray(1, visit),
            () -> visit.getRecordArray(0),
            () -> visit.setRecordArray(0, RecordType.Factory.newInstance()) };
        // The index in the failure message names the call that did not throw; fail's
        // AssertionError is not caught, because only IndexOutOfBoundsException is.
        for (int i = 0; i < calls.length; i++)
        {
            try
            {
                calls[i].run();
                fail("call " + i + " did not throw");
            }
            catch (IndexOutOfBoundsException expected)
            {
            }
        }
    }

    @Test
    public void optionalAttributesCanBeUnset() throws Exception
    {
        MedicalRecordType records = parse("").getMedicalRecords();
        assertTrue(records.isSetSrcId() && records.isSetSrcName() && records.isSetDate());
        records.unsetSrcId();
        records.unsetSrcName();
        records.unsetDate();
        assertFalse(records.isSetSrcId() || records.isSetSrcName() || records.isSetDate());
        assertNull(records.getSrcId());
        assertNull(records.xgetSrcName());
        assertNull(records.getDate());
        records.setSrcName("Lab");
        records.setSrcName("Lab 2");
        assertEquals("Lab 2", records.xgetSrcName().getStringValue());
        // As with the pulse count, 2 pieces mean exactly one srcName attribute after two sets.
        assertEquals(1, records.xmlText().split("srcName").length - 1);
    }

    @Test
    public void typedValuesAndValidation() throws Exception
    {
        // Amount 0 and uom "stone" still parse; the checks below expect both to fail validation
        // until they are replaced.
        VitalSignsType vs = visit("<vitalSigns><weight><amount>0</amount><uom>kg</uom></weight>"
            + "<height><amount>68</amount><uom>stone</uom></height><temperature/><bloodPressure/>"
            + "<pulse>72</pulse></vitalSigns>").getRecordArray(0).getVitalSigns();
        WeightType weight = vs.getWeight();
        assertFalse(weight.validate());
        XmlPositiveInteger amount = XmlPositiveInteger.Factory.newValue(BigInteger.valueOf(80));
        // Replacing the zero amount with a positive integer makes the weight valid.
        weight.xsetAmount(amount);
        assertEquals(80, weight.xgetAmount().getBigIntegerValue().intValue());
        assertTrue(weight.validate());

        // The same XmlPositiveInteger value is set on pulse, which then reads back as 80.
        vs.xsetPulse(amount);
        assertEquals(BigInteger.valueOf(80), vs.getPulse());
        // The enum's int code is compared with INT_KG, not the string "kg".
        assertEquals(WeightUOM.INT_KG, weight.xgetUom().getEnumValue().intValue());
        assertFalse(vs.getHeight().validate());
        // Once "stone" is replaced by "cm", height is valid, and so are the vital signs as a
        // whole.
        vs.getHeight().xsetUom(HeightUOM.Factory.newValue("cm"));
        assertEquals(HeightUOM.CM, vs.getHeight().getUom());
        assertTrue(vs.validate());
    }
}
