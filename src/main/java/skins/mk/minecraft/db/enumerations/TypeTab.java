package skins.mk.minecraft.db.enumerations;

/**
 * Tab kinds; the enum constant names are what callers match on, so renaming one changes the stored
 * or compared value.
 */
public enum TypeTab {
    LIST,//Это список вкладок (фото,видео....)
    CONTACTS,//Это вкладка контактов
    SINGLEPAGE,// Это одиночная страница
    RSS, // Это лента новостей
    AUDIO,// вкладка аудио
    VIDEO, // Вкладка видео
    IMAGE,// это вкладка с фото
    MAIL // вкладка отправки письма
}
