/*
 * Builds fixed sample data once, during class initialization. Two term-detail objects feed a set
 * of exam statuses, those exams feed subject objects, and a progress model is built last. Only
 * four results are published as public static finals, and the rest stay local to the static block.
 * Reading any of the four public fields runs this block first.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress;

import app.grades.ExamProgressModel;
import grades.WaitingForResultOutcome;
import app.grades.ExamStatus2;
import app.grades.ExamTermDetails;
import app.grades.FailedStatus;
import app.grades.NotRegisteredOutcome;
import app.grades.NotRegisteredStatus;
import app.grades.PassedStatus;
import app.grades.RegisteredOutcome;
import app.grades.RegisteredStatus;
import grades.SchoolSubject;
import app.grades.UnclassifiedOutcome;
import app.grades.UnclassifiedStatus;
import app.grades.WaitingForEvaluationOutcome;
import app.grades.WaitingForResultStatus;

import kotlin.collections.CollectionsKt;

public final class MockSchoolSubjectKt {
    /**
     * Unclassified exam carrying the integer 10; it is assigned in the block before
     * englishSubject, which receives it as its second exam, so that constructor call must stay
     * below it.
     */
    public static final ExamStatus2 firstLesson;
    /**
     * Subject with id 1, the only subject here whose twelfth constructor argument is Boolean.FALSE
     * instead of Boolean.TRUE.
     */
    public static final SchoolSubject englishSubject;
    /**
     * Subject with id 4, pairing a FailedStatus with the registered exam and a second registered
     * exam built on the empty-string term details.
     */
    public static final SchoolSubject biologySubject;
    public static final ExamProgressModel subjectStyle;

    static {
        // The same object is passed by reference to seven exams below, firstLesson among them.
        ExamTermDetails termDetails = new ExamTermDetails("18 kwietnia 2024", "9:00 - 10:00", false, "Testowo, ul. Przykladowa 1",
                "Sala 112, Nazwa obiektu", "Jan Kowalski");
        // Differs from termDetails in its boolean (true rather than false) and in two empty
        // strings; only the three exams whose names start with second use it.
        ExamTermDetails termDetailsWithoutPlace = new ExamTermDetails("18 kwietnia 2024", "9:00 - 10:00", true, "", "", "Jan Kowalski");
        // Matches zeroResultExam except for the integer, 10 here against 0 there; each
        // WaitingForResultOutcome is a separate new object, unlike the shared INSTANCE outcomes.
        ExamStatus2 resultExam = new ExamStatus2(new WaitingForResultOutcome(Boolean.FALSE), 10, termDetails, false, null, null);
        // Same outcome and term details as firstLesson; only the integer differs, 90 here and 10
        // there.
        ExamStatus2 unclassifiedExam = new ExamStatus2(UnclassifiedOutcome.INSTANCE, 90, termDetails, false, null, null);
        ExamStatus2 zeroResultExam = new ExamStatus2(new WaitingForResultOutcome(Boolean.FALSE), 0, termDetails, false, null, null);
        ExamStatus2 registeredExam = new ExamStatus2(RegisteredOutcome.INSTANCE, 0, termDetails, false, null, null);
        ExamStatus2 notRegisteredExam = new ExamStatus2(NotRegisteredOutcome.INSTANCE, 0, termDetails, false, null, null);
        ExamStatus2 waitingExam = new ExamStatus2(WaitingForEvaluationOutcome.INSTANCE, 0, termDetails, false, null, null);
        firstLesson = new ExamStatus2(UnclassifiedOutcome.INSTANCE, 10, termDetails, false, null, null);
        ExamStatus2 secondResultExam = new ExamStatus2(new WaitingForResultOutcome(Boolean.FALSE), 0, termDetailsWithoutPlace, false, null, null);
        ExamStatus2 secondRegisteredExam = new ExamStatus2(RegisteredOutcome.INSTANCE, 0, termDetailsWithoutPlace, false, null, null);
        ExamStatus2 secondNotRegisteredExam = new ExamStatus2(NotRegisteredOutcome.INSTANCE, 0, termDetailsWithoutPlace, false, null, null);
        // Ids run from 1 to 8 without repeats, while names do repeat: ids 2 and 3 share one name,
        // and Biology appears at ids 4, 6, 7 and 8. Every subject passes 5, an empty string, true
        // as the eighth argument and null last.
        englishSubject = new SchoolSubject(1L, "Angielski", UnclassifiedStatus.INSTANCE, 5, "", false, false, true, unclassifiedExam,
                firstLesson, Boolean.FALSE, Boolean.FALSE, null);
        SchoolSubject subjectB = new SchoolSubject(2L, "Edukacja dla bezpieczeństwa mniejszy telefon", NotRegisteredStatus.INSTANCE, 5, "",
                true, true, true, unclassifiedExam, secondResultExam, Boolean.FALSE, Boolean.TRUE, null);
        SchoolSubject subjectC = new SchoolSubject(3L, "Edukacja dla bezpieczeństwa mniejszy telefon", new PassedStatus(false), 5, "",
                false, false, true, zeroResultExam, secondResultExam, Boolean.FALSE, Boolean.TRUE, null);
        biologySubject = new SchoolSubject(4L, "Biology", new FailedStatus(false), 5, "", false, false, true, registeredExam,
                secondRegisteredExam, Boolean.FALSE, Boolean.TRUE, null);
        SchoolSubject religionSubject = new SchoolSubject(5L, "Religia", NotRegisteredStatus.INSTANCE, 5, "", false, false, true,
                notRegisteredExam, secondNotRegisteredExam, Boolean.FALSE, Boolean.TRUE, null);
        // The only subject with null as its second exam.
        SchoolSubject biologySubjectB = new SchoolSubject(6L, "Biology", WaitingForResultStatus.INSTANCE, 5, "", true, false, true,
                waitingExam, null, Boolean.FALSE, Boolean.TRUE, null);
        // Builds the list of mock subjects; the result is not kept.
        CollectionsKt.listOf(new SchoolSubject[]{englishSubject, subjectB, subjectC, biologySubject, religionSubject, biologySubjectB,
                new SchoolSubject(7L, "Biology", RegisteredStatus.INSTANCE, 5, "", false, false, true, resultExam,
                        secondNotRegisteredExam, Boolean.FALSE, Boolean.TRUE, null),
                new SchoolSubject(8L, "Biology", UnclassifiedStatus.INSTANCE, 5, "", false, false, true, unclassifiedExam,
                        secondResultExam, Boolean.FALSE, Boolean.TRUE, null)});
        subjectStyle = new ExamProgressModel(7, 14, 54, 37, 10, false);
    }
}
