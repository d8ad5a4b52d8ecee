/*
 * Captures a row id, a boolean and the DAO so that checkUncheckGearAndParts can run later as a
 * Kotlin Function1 receiving the Continuation; invoke passes both captured values straight through
 * and returns the DAO result.
 */
package me.brivoto.acvalhallaguide.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RowCheckTransaction implements Function1 {
   public final ValhallaDao_Impl dao;
   public final int id;
   public final boolean value;

   public RowCheckTransaction(int id, ValhallaDao_Impl dao, boolean value) {
      this.dao = dao;
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke(Object continuationArg) {
      Continuation continuation = (Continuation)continuationArg;
      ValhallaDao_Impl impl = this.dao;
      impl.getClass();
      return ValhallaDao.DefaultImpls.checkUncheckGearAndParts(impl, this.id, this.value, continuation);
   }
}
