package app.device

/** Where the device data of the My Hub cache comes from; DeviceRepository reads it from the Room cache. */
interface DeviceDataSource
