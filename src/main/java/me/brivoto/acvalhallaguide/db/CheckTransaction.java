package me.brivoto.acvalhallaguide.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Each invoke runs checkUncheckGearPartsWithGear with the captured id.
 */
public final class CheckTransaction implements Function1 {
   public final ValhallaDao_Impl dao;
   public final int id;

   // Only the second int is captured; the other arguments are ignored.
   public CheckTransaction(ValhallaDao_Impl dao, int index, int id, boolean value) {
      this.dao = dao;
      this.id = id;
   }

   @Override
   public final Object invoke(Object continuationArg) {
      Continuation continuation = (Continuation)continuationArg;
      ValhallaDao_Impl impl = this.dao;
      // A null dao throws NullPointerException here.
      impl.getClass();
      return ValhallaDao.DefaultImpls.checkUncheckGearPartsWithGear(impl, this.id, continuation);
   }
}
