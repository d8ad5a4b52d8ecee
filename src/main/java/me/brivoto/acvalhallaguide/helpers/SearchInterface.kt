package me.brivoto.acvalhallaguide.helpers

interface SearchInterface
