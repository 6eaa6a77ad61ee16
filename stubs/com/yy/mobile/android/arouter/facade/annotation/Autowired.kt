// Stand-in for the router's annotation: marks a field that ChatEmotionComponent fills from the
// fragment's arguments under `name`.
package com.yy.mobile.android.arouter.facade.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Autowired(val name: String, val desc: String)
