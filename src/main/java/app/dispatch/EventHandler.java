/*
 * Callback contract with one method each for create, update, delete, query and cancel. Each method
 * takes a TypeRef first; create also takes a body TypeRef. Create and query report through a
 * Grade, and the other three through a SuspendFunction1.
 */
package app.dispatch;

import app.grade.Grade;

import functions.SuspendFunction1;

import reflect.TypeRef;

public interface EventHandler {

    void handleCreate(TypeRef url, TypeRef body, Grade callback);

    void handleUpdate(TypeRef url, SuspendFunction1 callback);

    void handleDelete(TypeRef url, SuspendFunction1 callback);

    void handleQuery(TypeRef url, Grade callback);

    void handleCancel(TypeRef url, SuspendFunction1 callback);

}
