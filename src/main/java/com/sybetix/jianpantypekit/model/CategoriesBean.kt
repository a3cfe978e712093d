package com.sybetix.jianpantypekit.model

/** 词库的一关。 */
data class CategoriesBean(val name: String, val content: String)
