package app.notification;

public abstract class SampleNotificationHolder {

    /**
     * A static sample built once at class load. Its ids are 0L and many optional fields are empty
     * or null.
     */
    public static final NotificationItemModel sampleNotification = new NotificationItemModel(
            0L, 0L, "", "Jan Nowak",
            "Wydarzenie utworzone przez Twoje dziecko “Zbieranie kasztanów u Kasztaniaków” " +
                    "zostało odrzucone przez moderatorów.", "2023-10-04T15:23:05.561896+02:00",
            true, "Klasa 3 LO", NotificationType.EVENT_PARENT_REQUEST_APPROVAL,
            NotificationPriority.LOW, null, null, null, null, null,
            "", null, null, null,
            null, null, null, null
    );
}
