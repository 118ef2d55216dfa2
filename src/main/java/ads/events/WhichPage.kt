package ads.events

/** Marks an Int that names the page an ad event happened on. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class WhichPage
