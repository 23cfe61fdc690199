/*
 * Declares the localized messages that the debug server prints to standard output. Messages is the
 * shared implementation that LocalizableFactory builds from the annotated methods.
 */
package com.e1c.g5rt.server.service.debugger.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

/**
 * Localizable messages. These messages appear on standard output.
 */
@Localizable
public interface IMessageList
{
    IMessageList Messages = LocalizableFactory.create(IMessageList.class);

    @RuString("Адрес отладчика")
    String debuggerAddress();

    /**
     * The arguments fill the placeholders in order: address into {0}, port into {1}.
     */
    @RuString(
        "Произошла ошибка при запуске сервера отладки на локальном адресе {0} и сетевом "
            + "порту {1}. Вероятно данный сетевой порт уже занят или локальный адрес не может быть использован. "
            + "Проверьте, пожалуйста, доступность сетевых портов. Вы можете изменить порт сервера отладки в файле debug.yml.")
    String cannotStartDebugServerPortAlreadyInUse(String address, String port);
}
