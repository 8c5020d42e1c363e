package edu.illinois.cs.cs125.questioner.lib

/**
 * The languages a question can be solved in. Written in JSON by constant name, which is also the key of the
 * per-language [Question] records.
 */
@Suppress("EnumEntryName", "EnumNaming")
enum class Language { java, kotlin }
