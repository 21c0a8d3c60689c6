package permission

/** The push-permission check the screens ask for is the device info the DI builds. */
typealias NotificationPermissionChecker = app.device.DeviceInfoProvider
