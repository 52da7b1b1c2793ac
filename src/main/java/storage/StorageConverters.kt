package storage

// The converters that WindDB's @TypeConverters lists and that the tree lacks. No column of WindDB's
// tables needs them: WindDB_Impl and app.dao.RoomStorageDao convert by hand (EnumConverter,
// ListJsonConverter), so they hold no methods.

class BottomBar
class SolveConverter
class ConfigConverter
class InstallmentsConverter
class DateConverter
class SecurityCodesConverter
class ProfileConverter
class ToolbarOldConverter
class TriggersConverter
class ListConverter
class ShieldConfigConverter
class TwoFactorAuthConverter
class StacksConverter
class IntegrationConverter
class CredentialConverter
class ObjectConverter
class HashConverter
