package com.sybetix.jianpantypekit.model

import java.io.Serializable

/** 听打课程。 */
data class ListenLesson(val title: String, val text: String) : Serializable
